/*
 * Time source that offers elapsed real time, a time reading, handler creation on a given looper
 * and a signal hook. DEFAULT_CLOCK is a single shared SystemClock2 instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.HandlerWrapper;

public interface Clock {

    long elapsedRealtime();

    long getTime();

    HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback);

    void signal();

    final Clock DEFAULT_CLOCK = new SystemClock2();
}
