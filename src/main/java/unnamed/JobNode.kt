/*
 * A list node that can also be a job's whole state. dispose loops until one of three cases. If the
 * job's state is this node, it swaps the state to CoroutineResult.EMPTY by compare-and-set. If the
 * state is another Incomplete that has a list, it removes itself from that list. In any other case
 * it does nothing.
 */
package unnamed

abstract class JobNode : LinkedListNode(), DisposableHandle, Incomplete {
    override val isActive: Boolean
        get() = true

    override val list: NodeList?
        get() = null

    /**
     * The job this node belongs to.
     */
    lateinit var job: Job

    /**
     * Disposes the handle, removing this node from the list if needed.
     */
    override fun dispose() {
        // job is lateinit, so dispose and toString throw if it was never set.
        val job = job
        var state: Any?

        do {
            state = job.getState()
            if (state !is JobNode) {
                if (state is Incomplete) {
                    if (state.list != null) {
                        remove()
                    }
                }
                return
            }
            // Another node holds the state, so this one is not in it; the loop retries only when
            // the compare-and-set loses a concurrent state change.
            if (state !== this) return
        } while (!Job.stateUpdater.compareAndSet(job, state, CoroutineResult.EMPTY))
    }

    override fun toString(): String {
        return javaClass.simpleName + '@' + identityHex(this) + "[job@" + identityHex(job) + ']'
    }
}
