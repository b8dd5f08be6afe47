/*
 * Gives the profile destination its global navigation actions. Each function forwards to the
 * same-named function on MenuNavDirections and returns its NavDirections unchanged. The private
 * constructor leaves the companion functions as the only way to use the class.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.NavDirections
import com.zalvirex.showroom.MenuNavDirections

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNavigationCategories(): NavDirections = MenuNavDirections.actionGlobalNavigationCategories()

    fun actionGlobalNavigationFavorites(): NavDirections = MenuNavDirections.actionGlobalNavigationFavorites()

    fun actionGlobalNavigationHome(): NavDirections = MenuNavDirections.actionGlobalNavigationHome()

    fun actionGlobalNavigationNoConnection(): NavDirections =
        MenuNavDirections.actionGlobalNavigationNoConnection()

    fun actionGlobalNavigationOrders(): NavDirections = MenuNavDirections.actionGlobalNavigationOrders()

    fun actionGlobalNavigationProfile(): NavDirections = MenuNavDirections.actionGlobalNavigationProfile()
  }
}
