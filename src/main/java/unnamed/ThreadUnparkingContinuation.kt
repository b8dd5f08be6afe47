/*
 * When p runs on any thread other than the stored one, it unparks the stored thread so that the
 * thread can resume.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.CoroutineContext

public class ThreadUnparkingContinuation<T>(
    context: CoroutineContext,
    val thread: Thread,
    val dispatcher: kz
) : v<T>(context, true, true) {
    override fun p(state: Any?) {
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }
}
