package com.cybevel.vortex.exposed

import org.jdeferred.Promise

/**
 * A route target that sends the transaction on to another route.
 */
fun interface VXRedirect {
    suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any>
}
