/*
 * Builds the navigation action from the relay list to the delivery map screen. The companion
 * factory wraps its arguments in a private data class. The navigation controller reads the
 * destination ID and an argument Bundle from that object. Each argument goes under a fixed string
 * key that the receiving screen must read back.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class MPDeliveryRelaysFragmentDirections private constructor() {
  private data class ActionMpDeliveryRelaysFragmentToDeliveryMapFragment(
    public val comZalvirexShowroomEXTRAISMARKETPLACE: Boolean = true,
    public val comZalvirexShowroomEXTRARELAYID: String?,
    public val comZalvirexShowroomEXTRAADDRESSID: Long = -1L,
    public val comZalvirexShowroomEXTRAMPDELIVERYID: Long = 0L,
    public val comZalvirexShowroomEXTRAEXTRADELIVERYMODE: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_mp_delivery_relays_fragment_to_delivery_map_fragment

    /**
     * A new Bundle is built on each call; the relay ID goes in with putString, so a null relay ID
     * is stored as null.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE",
          this.comZalvirexShowroomEXTRAISMARKETPLACE)
      result.putString("com.zalvirex.showroom.EXTRA_RELAY_ID", this.comZalvirexShowroomEXTRARELAYID)
      result.putLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID", this.comZalvirexShowroomEXTRAADDRESSID)
      result.putLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID",
          this.comZalvirexShowroomEXTRAMPDELIVERYID)
      result.putString("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE",
          this.comZalvirexShowroomEXTRAEXTRADELIVERYMODE)
      return result
    }
  }

  public companion object {
    /**
     * Defaults match the data class: marketplace true, address -1L, delivery 0L; the relay ID and
     * mode have no default and must be passed.
     */
    public fun actionMpDeliveryRelaysFragmentToDeliveryMapFragment(
        comZalvirexShowroomEXTRAISMARKETPLACE: Boolean = true,
        comZalvirexShowroomEXTRARELAYID: String?, comZalvirexShowroomEXTRAADDRESSID: Long = -1L,
        comZalvirexShowroomEXTRAMPDELIVERYID: Long = 0L,
        comZalvirexShowroomEXTRAEXTRADELIVERYMODE: String): NavDirections =
        ActionMpDeliveryRelaysFragmentToDeliveryMapFragment(comZalvirexShowroomEXTRAISMARKETPLACE,
        comZalvirexShowroomEXTRARELAYID, comZalvirexShowroomEXTRAADDRESSID,
        comZalvirexShowroomEXTRAMPDELIVERYID, comZalvirexShowroomEXTRAEXTRADELIVERYMODE)
  }
}
