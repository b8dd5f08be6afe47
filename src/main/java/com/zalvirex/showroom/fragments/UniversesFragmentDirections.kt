/*
 * Gives this fragment its own entry points for the global navigation actions. Each function simply
 * returns the matching MenuNavDirections action, so both classes produce the same NavDirections.
 * The private constructor leaves the companion functions as the only way to use the class.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.NavDirections
import com.zalvirex.showroom.MenuNavDirections

class UniversesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNavigationCategories(): NavDirections =
            MenuNavDirections.actionGlobalNavigationCategories()

        fun actionGlobalNavigationFavorites(): NavDirections =
            MenuNavDirections.actionGlobalNavigationFavorites()

        fun actionGlobalNavigationHome(): NavDirections =
            MenuNavDirections.actionGlobalNavigationHome()

        fun actionGlobalNavigationNoConnection(): NavDirections =
            MenuNavDirections.actionGlobalNavigationNoConnection()

        fun actionGlobalNavigationOrders(): NavDirections =
            MenuNavDirections.actionGlobalNavigationOrders()

        fun actionGlobalNavigationProfile(): NavDirections =
            MenuNavDirections.actionGlobalNavigationProfile()
    }
}
