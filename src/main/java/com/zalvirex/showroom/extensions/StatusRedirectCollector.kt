/*
 * Consumes one-shot status redirect values from actionState. Each non-null string resets
 * actionState and opens a Vortex transaction for it from the activity, with failures going to
 * FailCallback.
 */
package com.zalvirex.showroom.extensions

import androidx.appcompat.app.AppCompatActivity
import com.cybevel.core.extensions.actionState
import com.cybevel.vortex.exposed.Vortex
import kotlinx.coroutines.flow.FlowCollector
import unnamed.VxTransactionHandler
import unnamed.FailCallback

class StatusRedirectCollector(private val activity: AppCompatActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Null is the cleared state this collector writes itself, so it must never start a
        // transaction.
        if (value != null) {
            actionState.value = null
            activity.let {
                Vortex.get(value).from(it)
                    .done(VxTransactionHandler)
                    .fail(FailCallback(activity))
            }
        }
    }
}
