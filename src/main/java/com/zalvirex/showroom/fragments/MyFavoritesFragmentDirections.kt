/*
 * Exposes the app's six global menu navigation actions under this fragment's name. Each method
 * returns the NavDirections from the matching MenuNavDirections function, so both classes lead to
 * the same destinations. The private constructor leaves the companion object as the only entry
 * point.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.NavDirections
import com.zalvirex.showroom.MenuNavDirections

public class MyFavoritesFragmentDirections private constructor() {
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
