/*
 * Suspends until every deferred in the array finishes and resumes with their results in array
 * order, or resumes with the first failure seen. awaitAll starts each deferred and attaches one
 * AwaitAllNode to it. All nodes share the outer notCompletedCount, which they decrement on
 * success. All nodes also share one DisposeHandlersOnCancel, which removes every completion
 * handler once the wait ends through failure or cancellation. The disposer is handed to the nodes
 * only after every handler is registered.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

internal class AwaitAll2<T>(val deferreds: Array<Deferred2>) {

    /**
     * Starts at the number of deferreds and is lowered only through notCompletedCountUpdater; the
     * field must stay volatile and a raw JVM field, because AtomicIntegerFieldUpdater requires
     * both.
     */
    @Volatile
    @JvmField
    var notCompletedCount = deferreds.size

    suspend fun awaitAll(): List<T> = suspendCoroutineUninterceptedOrReturn { uCont ->
        val cont = CancellableContinuationImpl2<List<T>>(uCont.intercepted(), 1)
        cont.initCancellability()
        val nodes = arrayOfNulls<AwaitAllNode>(deferreds.size)
        for (i in deferreds.indices) {
            val deferred = deferreds[i]
            // Each deferred is started before its handler is attached, so lazily started deferreds
            // begin running and the wait can finish.
            deferred.start()
            val node = AwaitAllNode(cont)
            node.handle = deferred.invokeOnCompletion(node)
            nodes[i] = node
        }
        // The disposer is built only after the loop, because it needs each node's handle to be
        // filled in.
        val disposer = DisposeHandlersOnCancel(nodes)
        for (i in deferreds.indices) {
            nodes[i]!!.setDisposer(disposer)
        }
        // if continuation is already completed, then dispose handles
        if (cont.isCompleted) {
            disposer.disposeHandles()
        } else {
            // If the awaiting coroutine is cancelled instead, the same disposer detaches every
            // handler from the still-running deferreds.
            cont.invokeOnCancellation(disposer)
        }
        cont.getResult()
    }

    inner class AwaitAllNode(val continuation: CancellableContinuation2<List<T>>) : JobNode2() {

        lateinit var handle: DisposableHandle2

        @Volatile
        private var _disposer: Any? = null

        override fun invoke(cause: Throwable?) = onCompletion(cause)

        override fun onCompletion(cause: Throwable?) {
            if (cause != null) {
                // Several deferreds may fail. A non-null token means this call won the resume, so
                // only that node completes it and disposes the handlers.
                val token = continuation.tryResumeWithException(cause)
                if (token != null) {
                    continuation.completeResume(token)
                    val disposer = _disposer as DisposeHandlersOnCancel?
                    disposer?.disposeHandles()
                }
            } else {
                // Each successful completion lowers the shared count, and only the call that
                // brings it to zero resumes. With three deferreds the count goes 3, 2, 1, 0, and
                // the third call resumes.
                if (notCompletedCountUpdater.decrementAndGet(this@AwaitAll2) == 0) {
                    // Results are read in array order, not in the order the deferreds finished.
                    continuation.resume(deferreds.map { d -> d.getCompleted() as T })
                }
            }
        }

        fun setDisposer(disposer: DisposeHandlersOnCancel) {
            _disposer = disposer
        }
    }

    /**
     * Shared by all nodes of one awaitAll call. Each stored handle is disposed whether the trigger
     * is a failure or cancellation of the continuation.
     */
    inner class DisposeHandlersOnCancel(val nodes: Array<AwaitAllNode?>) : CancelHandler2() {
        override fun onCancel(cause: Throwable?) = disposeHandles()

        fun disposeHandles() {
            for (node in nodes) {
                node!!.handle.dispose()
            }
        }

        override fun invoke(cause: Throwable?) {
            disposeHandles()
        }

        override fun toString(): String {
            return "DisposeHandlersOnCancel[$nodes]"
        }
    }

    companion object {
        /**
         * Gives atomic decrements on each instance's notCompletedCount field without wrapping it
         * in an AtomicInteger.
         */
        @JvmField
        val notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater<AwaitAll2<*>>(AwaitAll2::class.java, "notCompletedCount")
    }
}
