/*
 * Forwards each global menu action to MenuNavDirections, so code working from the home fragment
 * can navigate to the menu destinations without building the directions itself.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.NavDirections
import com.zalvirex.showroom.MenuNavDirections

/**
 * The private constructor blocks instances, so only the companion functions can be used.
 */
class HomeFragmentDirections private constructor() {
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
