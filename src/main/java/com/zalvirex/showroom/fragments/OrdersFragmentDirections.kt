/*
 * Gives OrdersFragment its own navigation entry points by handing each global action to
 * MenuNavDirections and returning its NavDirections unchanged. Callers use these companion
 * functions to move between the main menu destinations.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.NavDirections
import com.zalvirex.showroom.MenuNavDirections

/**
 * The private constructor stops instances from being created, so the companion functions are the
 * only way to use this class.
 */
class OrdersFragmentDirections private constructor() {

    companion object {

        fun actionGlobalNavigationCategories(): NavDirections {
            return MenuNavDirections.actionGlobalNavigationCategories()
        }

        fun actionGlobalNavigationFavorites(): NavDirections {
            return MenuNavDirections.actionGlobalNavigationFavorites()
        }

        fun actionGlobalNavigationHome(): NavDirections {
            return MenuNavDirections.actionGlobalNavigationHome()
        }

        fun actionGlobalNavigationNoConnection(): NavDirections {
            return MenuNavDirections.actionGlobalNavigationNoConnection()
        }

        fun actionGlobalNavigationOrders(): NavDirections {
            return MenuNavDirections.actionGlobalNavigationOrders()
        }

        fun actionGlobalNavigationProfile(): NavDirections {
            return MenuNavDirections.actionGlobalNavigationProfile()
        }
    }
}
