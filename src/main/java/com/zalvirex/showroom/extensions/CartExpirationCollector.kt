/*
 * Consumes one-shot cart expiration values. Each non-null string clears the shared holder and
 * starts a Vortex transaction for it from the activity, sending failures to FailCallback.
 */
package com.zalvirex.showroom.extensions

import androidx.appcompat.app.AppCompatActivity
import com.cybevel.vortex.exposed.Vortex
import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowHolder
import unnamed.VxTransactionHandler
import unnamed.FailCallback

class CartExpirationCollector(private val activity: AppCompatActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            // Writing null back marks the value consumed, and the null that then reaches emit is
            // skipped by the check above.
            FlowHolder.flow.value = null
            activity.let {
                Vortex.get(value).from(it)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(activity))
            }
        }
    }
}
