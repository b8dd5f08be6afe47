/*
 * Records a moment as both a wall-clock reading and a monotonic nanoTime reading. Elapsed
 * microseconds are measured from the monotonic reading, and a mark can be reset or sent through a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public class TimingMark implements Parcelable {

    /**
     * Derived from milliseconds, so it always ends in 000; for example, 1500 ms becomes 1500000.
     */
    public long wallTimeMicros;

    public long nanoTime;

    public TimingMark() {
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanoTime = System.nanoTime();
    }

    public long elapsedMicros() {
        // Uses nanoTime rather than the wall clock, so wall-clock changes do not affect the
        // result; toMicros truncates, so 1999 ns gives 1.
        long nanos = System.nanoTime() - nanoTime;
        return TimeUnit.NANOSECONDS.toMicros(nanos);
    }

    public long elapsedMicrosSince(@NonNull TimingMark other) {
        // Computes other minus this, so the result is negative when other was taken earlier.
        long nanos = other.nanoTime - this.nanoTime;
        return TimeUnit.NANOSECONDS.toMicros(nanos);
    }

    public void restart() {
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanoTime = System.nanoTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read the two longs in this same order.
        dest.writeLong(wallTimeMicros);
        dest.writeLong(nanoTime);
    }

    public static final Parcelable.Creator <TimingMark> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new TimingMark(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new TimingMark[i];
        }
    };

    private TimingMark(Parcel source) {
        wallTimeMicros = source.readLong();
        nanoTime = source.readLong();
    }
}
