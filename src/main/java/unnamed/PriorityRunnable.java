/*
 * Runnable base that drops the running thread to background priority before calling the subclass's
 * doWork on it.
 */
package unnamed;

import android.os.Process;

public abstract class PriorityRunnable implements Runnable {

    /** {@inheritDoc} */
    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        doWork();
    }

    /** perform your work here */
    public abstract void doWork();

}
