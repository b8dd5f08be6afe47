/*
 * Mirrors the global menu navigation actions under this fragment's name. Each of the six methods
 * delegates to the MenuNavDirections function of the same name and returns its NavDirections
 * unchanged. The private constructor means callers use only the companion object's functions.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.NavDirections
import com.zalvirex.showroom.MenuNavDirections

public class NoConnectionFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalNavigationHome(): NavDirections = 
        MenuNavDirections.actionGlobalNavigationHome()

    public fun actionGlobalNavigationCategories(): NavDirections = 
        MenuNavDirections.actionGlobalNavigationCategories()

    public fun actionGlobalNavigationFavorites(): NavDirections = 
        MenuNavDirections.actionGlobalNavigationFavorites()

    public fun actionGlobalNavigationOrders(): NavDirections = 
        MenuNavDirections.actionGlobalNavigationOrders()

    public fun actionGlobalNavigationProfile(): NavDirections = 
        MenuNavDirections.actionGlobalNavigationProfile()

    public fun actionGlobalNavigationNoConnection(): NavDirections = 
        MenuNavDirections.actionGlobalNavigationNoConnection()
  }
}
