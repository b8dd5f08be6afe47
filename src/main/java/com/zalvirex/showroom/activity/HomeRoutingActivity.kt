package com.zalvirex.showroom.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cybevel.vortex.exposed.Vortex
import unnamed.FailCallback
import unnamed.VxTransactionHandler
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise

/**
 * The launcher and the target of the home routes, notifications and widgets. A link (the
 * intent's data) goes through the router, which comes back here with its bundle; anything else
 * brings HomeActivity forward with this intent's extras. Closes itself either way.
 */
class HomeRoutingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent?.data
        if (link != null) {
            Vortex.get(link.toString()).from(applicationContext)
                .done(VxTransactionHandler)
                .fail(FailCallback(applicationContext))
        } else {
            val home = Intent(this, HomeActivity::class.java)
            intent?.extras?.let { home.putExtras(it) }
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(home)
        }
        finish()
    }

    /**
     * The router opens this screen with an Intent carrying the route's extras, with the home's
     * universe, filter and grid of the link's query (univerid, filterid, gridid) among them.
     */
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction)
                : Promise<VXTransaction, VXError, Any?> = vxTransaction.run {
            listOf("univerid", "filterid").forEach { key -> getQueryString(key)?.toIntOrNull()?.let { addIntExtra(key, it) } }
            getQueryString("gridid")?.let { addStringExtra("gridid", it) }
            super.prepare(deferred, this)
        }
    }
}
