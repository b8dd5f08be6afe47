/*
 * Turns a widget button tap into a tracked analytics event and then forwards the user to
 * HomeRoutingActivity. onCreate reads which button was clicked and logs a "Widget" / "Clic bouton"
 * event whose label depends on it. It then reuses the same intent to start the routing activity,
 * with its extras nested under a second key, and closes itself.
 */
package com.zalvirex.showroom.appwidget

import android.content.ComponentName
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.HomeRoutingActivity
import com.zalvirex.showroom.tracking.SDKTracker

class WidgetEventHandler : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, -1 matches no branch below, so nothing is tracked but the
        // redirect still happens.
        val buttonClickedId = intent.getIntExtra("com.zalvirex.showroom.EXTRA_WIDGET_BUTTON_CLICK_ID", -1)
        when (buttonClickedId) {
            R.id.myOrdersLayout -> SDKTracker.analyticsEventTracker(
                category = "Widget",
                action = "Clic bouton",
                label = "Mes commandes"
            )
            R.id.newReleasesLayout -> SDKTracker.analyticsEventTracker(
                category = "Widget",
                action = "Clic bouton",
                label = "Nouveautés"
            )
            R.id.searchLayout -> SDKTracker.analyticsEventTracker(
                category = "Widget",
                action = "Clic bouton",
                label = "Recherche"
            )
            R.id.viewAllOrdersButton -> SDKTracker.analyticsEventTracker(
                category = "Widget",
                action = "Clic bouton",
                label = "Voir toutes mes commandes"
            )
        }

        // Only the target component changes, so the intent's action, data and extras carry over to
        // HomeRoutingActivity.
        intent.setComponent(
            ComponentName(
                MobileApplication.context,
                HomeRoutingActivity::class.java
            )
        )
        // Nests the current extras, widget button id included, under a separate key alongside
        // them.
        intent.putExtra("com.cybevel.vortex.EXTRA_BUNDLE", intent.extras)
        startActivity(intent)
        // Finishing right after the launch keeps this pass-through activity off the back stack, so
        // Back skips it.
        finish()
    }
}
