/*
 * Navigation factories for the cart screen. Each returns an argument-free, action-only direction
 * that leads to either the advantage screen or the empty-cart screen.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class MPCartFragmentDirections private constructor() {
  companion object {
    fun actionCartFragmentToCartAdvantageFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_cart_fragment_to_cart_advantage_fragment)
    }

    fun actionCartFragmentToCartEmptyFragment(): NavDirections {
      return ActionOnlyNavDirections(R.id.action_cart_fragment_to_cart_empty_fragment)
    }
  }
}
