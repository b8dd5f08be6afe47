/*
 * Listens for the broadcast sent after a share chooser and tags a FIREBASE_SHARE event through
 * getPulsar with the sale id, sale name and the package the user picked.
 */
package com.zalvirex.showroom.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import unnamed.getPulsar

class ShareIntentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // An intent without extras tags nothing.
        intent?.extras?.apply {
            // Any missing value is sent as the string "null", because Kotlin's toString on null
            // gives that; the same holds when the chosen component is not a ComponentName.
            getPulsar().tag(
                "FIREBASE_SHARE", mapOf(
                    "sale_id" to get("sale_id").toString(),
                    "sale_name" to get("sale_name").toString(),
                    "method" to (get(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName)?.packageName
                        .toString()
                )
            )
        }
    }
}
