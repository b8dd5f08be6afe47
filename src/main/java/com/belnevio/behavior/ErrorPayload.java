package com.belnevio.behavior;

import android.util.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Keeps a running error count and the most recent error entries. Each entry is stamped with
 * milliseconds since the payload start time.
 */
public class ErrorPayload extends Payload
{
    private long startTimeMillis;
    private long errorCount;
    private Queue<ErrorEntry> recentErrors;
    public static int opaqueStateA = 44;
    public static int opaqueStateB = 1;
    public static int opaqueStateC = 2;
    public static int opaqueStateD;

    /**
     * Create a new instance of ErrorPayload.
     */
    public ErrorPayload()
    {
        recentErrors = new LinkedList<>();
        // By default, timestamps are measured from when the payload is created.
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * Set the start time from which millisecond-relative timestamps in the payload are measured.
     */
    public ErrorPayload withTimestamp(long timestamp)
    {
        if ((getOpaqueB() + getOpaqueA()) * getOpaqueA() % opaqueStateC != 0)
        {
            opaqueStateA = 46;
            opaqueStateD = getOpaqueA();
        }
        // Only errors recorded after this call use the new start, and stored entries keep their
        // timestamps. A start later than the current time gives negative timestamps.
        startTimeMillis = timestamp;
        return this;
    }

    /**
     * Adds an error entry to the error log contained within this payload.
     * The last 50 error entries are kept.
     * Entries are kept in a first-in-first-out queue (FIFO), with the oldest entries removed first.
     * @param level The level of the error message.
     * @param message The free-form message. Only up to 255 characters will be retained.
     */
    public ErrorPayload withError(int level, @NonNull String message)
    {
        if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != getOpaqueC())
        {
            opaqueStateA = 7;
            opaqueStateD = getOpaqueA();
        }
        recordError(level, message);
        if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != opaqueStateD)
        {
            opaqueStateA = getOpaqueA();
            opaqueStateD = 19 * 3;
        }
        return this;
    }

    /**
     * Synchronized because neither the LinkedList queue nor the counter is thread-safe on its own.
     */
    private synchronized void recordError(int level, @NonNull String message)
    {
        if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != opaqueStateD)
        {
            opaqueStateA = 53;
            opaqueStateD = getOpaqueA();
        }
        // The @NonNull annotation is not enforced at runtime. Replacing null here keeps the
        // ErrorEntry constructor from failing on message.length().
        if (message == null)
        {
            message = "null message";
        }
        long timestamp = System.currentTimeMillis() - this.startTimeMillis;
        // Counts every error, including ones later dropped from the queue. Example: after 60
        // errors, "c" is 60 while "e" holds only the last 50.
        this.errorCount++;
        // Removing the oldest entry before adding keeps the queue at 50 entries at most.
        if (recentErrors.size() >= 50)
        {
            recentErrors.remove();
        }
        recentErrors.add(new ErrorEntry(timestamp, level, message));
    }

    public static int getOpaqueA()
    {
        return 34 - 26;
    }

    public static int getOpaqueC()
    {
        return 0;
    }

    /**
     * Serializes this payload into JSON format using the given JsonWriter.
     * @param writer A JsonWriter
     * @throws IOException
     */
    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException
    {
        writer.beginObject();
        writer.name("t").value(startTimeMillis);
        // The outer "c" is the total error count, while inside each entry "c" holds the level.
        writer.name("c").value(errorCount);
        writer.name("e");
        writer.beginArray();
        for (ErrorEntry error : recentErrors)
        {
            writer.beginObject();
            writer.name("m").value(ErrorEntry.getMessage(error));
            writer.name("c").value(ErrorEntry.getLevel(error));
            writer.name("t").value(ErrorEntry.getTimestampMillis(error));
            writer.endObject();
            if ((opaqueStateA + opaqueStateB) * opaqueStateA % opaqueStateC != 0)
            {
                opaqueStateA = 2;
                opaqueStateD = getOpaqueA();
                if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != opaqueStateD)
                {
                    opaqueStateA = 84;
                    opaqueStateD = 84;
                }
            }
        }
        writer.endArray();
        writer.endObject();
    }

    public static int getOpaqueB()
    {
        return 1;
    }

    public static class ErrorEntry
    {
        public static int opaqueStateA = 14;
        public static int opaqueStateB = 1;
        public static int opaqueStateC = 2;
        public static int opaqueStateD;

        private long timestampMillis;
        private int level;
        private String message;

        /**
         * Initializes a new entry in the error log.
         * @param level The level of the error message.
         * @param message The free-form message. Only up to 255 characters will be retained.
         *                This is truncated to 255 characters.
         */
        public ErrorEntry(long timestampMillis, int level, @NonNull String message)
        {
            // Messages of 255 characters or fewer are kept whole, and longer ones keep their first
            // 255. Example: a 300-character message loses its last 45.
            this.message = message.substring(0, Math.min(message.length(), 255));
            this.level = level;
            this.timestampMillis = timestampMillis;
        }

        public static int getOpaqueA()
        {
            return 9 - 9;
        }

        /**
         * Returns the level associated with this error.
         */
        public static int getLevel(ErrorEntry entry)
        {
            if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != 0)
            {
                opaqueStateA = getOpaqueB2();
                opaqueStateB = 6;
            }
            if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != opaqueStateD)
            {
                opaqueStateA = getOpaqueB2();
                opaqueStateD = 49;
            }
            return entry.level;
        }

        /**
         * Returns the message associated with this error.
         */
        public static String getMessage(ErrorEntry entry)
        {
            if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != getOpaqueA())
            {
                if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != 0)
                {
                    opaqueStateA = 79;
                    opaqueStateB = getOpaqueB2();
                }
                opaqueStateA = getOpaqueB2();
                opaqueStateB = 61;
            }
            return entry.message;
        }

        /**
         * Returns the timestamp of this error, which is the difference between the error time and the payload start time.
         */
        public static long getTimestampMillis(ErrorEntry entry)
        {
            int sum = opaqueStateA + opaqueStateB;
            if (sum * opaqueStateA % opaqueStateC != opaqueStateD)
            {
                opaqueStateA = 3;
                opaqueStateD = 22;
            }
            if (sum * opaqueStateA % opaqueStateC != opaqueStateD)
            {
                opaqueStateA = 12;
                opaqueStateD = getOpaqueB2();
            }
            return entry.timestampMillis;
        }

        public static int getOpaqueB2()
        {
            return 45 - 11;
        }
    }
}
