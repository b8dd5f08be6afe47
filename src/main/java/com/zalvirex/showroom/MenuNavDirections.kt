/*
 * Builds the NavDirections for the app's global navigation actions. Each factory wraps one action
 * id in an ActionOnlyNavDirections, so the destination is reached with no arguments. The private
 * constructor leaves the companion functions as the only way to get these directions.
 */
package com.zalvirex.showroom

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MenuNavDirections private constructor() {
    companion object {
        fun actionGlobalNavigationHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_home)

        fun actionGlobalNavigationCategories(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_categories)

        fun actionGlobalNavigationFavorites(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_favorites)

        fun actionGlobalNavigationOrders(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_orders)

        fun actionGlobalNavigationProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_profile)

        /**
         * Like the other factories, this passes no arguments, so the no-connection destination
         * gets no details about the failure.
         */
        fun actionGlobalNavigationNoConnection(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_navigation_no_connection)
    }
}
