/*
 * Records when named events happen, as millisecond offsets from the first recording, and writes
 * them as JSON. The object holds t for the base epoch time, c for the number of recordings, an
 * optional p array of tags and an optional a object mapping each name to its offsets. recordTiming
 * takes a static lock shared by all instances, while serialization iterates the ConcurrentHashMap
 * without that lock. withTags copies the given list into a Vector, so later changes to the
 * caller's list are not written out.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class TimingPayload extends Payload
{
	private volatile int count;
	private long timestamp;
	private Map<String, Vector<Long>> timestamps;
	private List<String> tags;

	private static final Object lock;
	// Counters used only by the arithmetic guard checks; they do not affect the payload.
	public static int guardResidue = 0;
	public static int guardLimit = 80;
	public static int guardDivisor = 2;
	public static int guardStep = 1;

	static
	{
		lock = new Object();
		// 81*80 = 6480 is even, so the remainder with divisor 2 is 0 and guardLimit and guardStep
		// keep 80 and 1.
		if ((guardLimit+guardStep)*guardLimit%guardDivisor != 0)
		{
			if ((oneValue()+guardLimit)*guardLimit%guardDivisor != 0)
			{
				guardLimit = 13;
				guardStep = 18;
			}

			guardLimit = fiftySevenValue();
			guardStep = fiftySevenValue();
		}
	}

	public TimingPayload()
	{

		timestamps = new ConcurrentHashMap<>();
	}

	public static int oneValue()
	{
		return 1;
	}
	public static int twoValue()
	{
		return 2;
	}
	public static int fiftySevenValue()
	{
		return 57;
	}

	public TimingPayload recordTiming(String details)
	{
		TimingPayload timingPayload;
		synchronized (lock)
		{
			long l = System.currentTimeMillis();
			// The first call fixes the base time, so its own offset is 0; a call 250 ms later
			// under any name then stores 250.
			if (timestamps.isEmpty())
			{
				timestamp = l;
			}

			l -= timestamp;

			Vector<Long> timingsDetails = timestamps.get(details);
			if (timingsDetails == null)
			{
				timingsDetails = new Vector<>();
			}

			timingsDetails.add(l);
			timestamps.put(details, timingsDetails);

			count++;
			timingPayload = this;
		}

		return timingPayload;
	}

	public TimingPayload withTags(List<String> tags)
	{
		if ((guardLimit+guardStep)*guardLimit%guardDivisor != guardResidue)
		{
			guardLimit = 44;
			guardResidue = 85;
		}

		Vector<String> v = new Vector<>(tags);

		if ((oneValue()+guardLimit)*guardLimit%guardDivisor != 0)
		{
			guardLimit = fiftySevenValue();
			guardStep = fiftySevenValue();
		}

		this.tags = v;
		return this;
	}

	@Override
	public void serializeToJsonWriter(JsonWriter writer) throws IOException
	{
		writer.beginObject();
		writer.name("t").value(timestamp);

		writer.name("c").value(count);
		if ((guardLimit+guardStep)*guardLimit%twoValue() != guardResidue)
		{
			guardLimit = fiftySevenValue();
			guardResidue = 76;
		}

		// Unset or empty tags and timings are omitted entirely rather than written as empty
		// containers.
		if (tags != null && !tags.isEmpty())
		{
			writer.name("p");
			writer.beginArray();

			for (String tag : tags)
			{
				writer.value(tag);
			}

			writer.endArray();
		}

		if (timestamps != null && !timestamps.isEmpty())
		{
			writer.name("a");
			writer.beginObject();

			for (Map.Entry<String, Vector<Long>> entry : timestamps.entrySet())
			{
				writer.name(entry.getKey());
				writer.beginArray();

				// This loop variable shadows the timestamp field; the values written here are
				// offsets, not epoch times.
				for (Long timestamp : entry.getValue())
				{
					writer.value(timestamp.longValue());
				}

				writer.endArray();
			}

			if ((guardLimit+guardStep)*guardLimit%guardDivisor != 0)
			{
				guardLimit = fiftySevenValue();
				guardResidue = fiftySevenValue();
			}

			writer.endObject();
		}

		writer.endObject();
	}
}
