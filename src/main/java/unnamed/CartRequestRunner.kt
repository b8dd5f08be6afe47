package unnamed

import org.jdeferred.Promise

/** Starts a cart request from a screen: the call is logged under its kind and its promise returned. */
object CartRequestRunner {

    @JvmStatic
    fun <D, F, P> run(screen: Any, kind: Int, promise: Promise<D, F, P>): Promise<D, F, P> {
        getPulsar().log("${screen.javaClass.simpleName} - cart request $kind")
        return promise
    }
}
