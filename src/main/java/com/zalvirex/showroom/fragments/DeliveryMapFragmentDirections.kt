/*
 * Packages the arguments for two navigation moves out of the delivery map screen, back to the
 * delivery screen and on to address creation, as NavDirections objects. Each data class maps a
 * fixed action id to a Bundle that getArguments builds from its properties, and the companion
 * factories build the actions with defaults. The key strings match those used in
 * DeliveryFragmentDirections, so a destination reading, for example, the address id key gets the
 * value under the same name whichever screen navigated to it.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class DeliveryMapFragmentDirections {
  /**
   * Carries the relay choice and delivery context back to the delivery screen; relayId and
   * extraDeliveryMode may be null.
   */
  data class MapToDeliveryAction(
    val isMarketplace: Boolean,
    val relayId: String?,
    val addressId: Long,
    val mpDeliveryId: Long,
    val extraDeliveryMode: String?
  ) : NavDirections {
    /**
     * The graph must hold this action id for navigation from the map destination to succeed.
     */
    override fun getActionId(): Int = R.id.action_delivery_map_fragment_to_delivery_fragment

    /**
     * A null relayId or extraDeliveryMode is still written, so those keys exist with null values;
     * mpDeliveryId uses the same key as the address creation action.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", this@MapToDeliveryAction.isMarketplace)
      putString("com.zalvirex.showroom.EXTRA_RELAY_ID", this@MapToDeliveryAction.relayId)
      putLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID", this@MapToDeliveryAction.addressId)
      putLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", this@MapToDeliveryAction.mpDeliveryId)
      putString("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE",
          this@MapToDeliveryAction.extraDeliveryMode)
    }

    // Keeps the generated navigation argument names in the textual form
    override fun toString(): String =
      "ActionDeliveryMapFragmentToDeliveryFragment(comZalvirexShowroomEXTRAISMARKETPLACE=$isMarketplace" +
          ", comZalvirexShowroomEXTRARELAYID=$relayId" +
          ", comZalvirexShowroomEXTRAADDRESSID=$addressId" +
          ", comZalvirexShowroomEXTRAMPDELIVERYID=$mpDeliveryId" +
          ", comZalvirexShowroomEXTRAEXTRADELIVERYMODE=$extraDeliveryMode)"
  }

  /**
   * Holds the same nine values as the delivery screen's address creation action, but addressSource
   * is non-null here, so a Kotlin caller cannot pass null for it.
   */
  data class MapAddressCreationAction(
    val isFirstAddress: Boolean,
    val isCartInfo: Boolean,
    val addressSource: String,
    val mpDeliveryId: Long,
    val isMarketplace: Boolean,
    val isEditAddress: Boolean,
    val addressName: String?,
    val addressId: Long,
    val extraDeliveryMode: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_delivery_map_fragment_to_address_creation

    /**
     * Key names mirror AddressCreationAction exactly, so the address creation screen reads both
     * Bundles the same way.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putBoolean("com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS", this@MapAddressCreationAction.isFirstAddress)
      putBoolean("com.zalvirex.showroom.EXTRA_CART_INFO", this@MapAddressCreationAction.isCartInfo)
      putString("com.zalvirex.showroom.EXTRA_ADDRESS_SOURCE",
          this@MapAddressCreationAction.addressSource)
      putLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", this@MapAddressCreationAction.mpDeliveryId)
      putBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", this@MapAddressCreationAction.isMarketplace)
      putBoolean("com.zalvirex.showroom.EXTRA_DELIVERY_IS_EDIT_ADDRESS", this@MapAddressCreationAction.isEditAddress)
      putString("com.zalvirex.showroom.EXTRA_ADDRESS_NAME",
          this@MapAddressCreationAction.addressName)
      putLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID", this@MapAddressCreationAction.addressId)
      putString("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE",
          this@MapAddressCreationAction.extraDeliveryMode)
    }

    // Keeps the generated navigation argument names in the textual form
    override fun toString(): String =
      "ActionDeliveryMapFragmentToAddressCreation(comZalvirexShowroomEXTRAISFIRSTADDRESS=$isFirstAddress" +
          ", comZalvirexShowroomEXTRACARTINFO=$isCartInfo" +
          ", comZalvirexShowroomEXTRAADDRESSSOURCE=$addressSource" +
          ", comZalvirexShowroomEXTRAMPDELIVERYID=$mpDeliveryId" +
          ", comZalvirexShowroomEXTRAISMARKETPLACE=$isMarketplace" +
          ", comZalvirexShowroomEXTRADELIVERYISEDITADDRESS=$isEditAddress" +
          ", comZalvirexShowroomEXTRAADDRESSNAME=$addressName" +
          ", comZalvirexShowroomEXTRAADDRESSID=$addressId" +
          ", comZalvirexShowroomEXTRAEXTRADELIVERYMODE=$extraDeliveryMode)"
  }

  companion object {
    /**
     * mpDeliveryId defaults to 0 here while addressId defaults to -1. Because relayId and
     * extraDeliveryMode have no defaults, a call naming only those two gives isMarketplace=true,
     * addressId=-1 and mpDeliveryId=0.
     */
    fun actionDeliveryMapFragmentToDeliveryFragment(
      comZalvirexShowroomEXTRAISMARKETPLACE: Boolean = true,
      comZalvirexShowroomEXTRARELAYID: String?,
      comZalvirexShowroomEXTRAADDRESSID: Long = -1L,
      comZalvirexShowroomEXTRAMPDELIVERYID: Long = 0,
      comZalvirexShowroomEXTRAEXTRADELIVERYMODE: String?
    ): NavDirections = MapToDeliveryAction(comZalvirexShowroomEXTRAISMARKETPLACE,
        comZalvirexShowroomEXTRARELAYID, comZalvirexShowroomEXTRAADDRESSID,
        comZalvirexShowroomEXTRAMPDELIVERYID, comZalvirexShowroomEXTRAEXTRADELIVERYMODE)

    /**
     * isMarketplace defaults to false here, the opposite of the map-back factory. Naming only
     * addressSource, addressName and extraDeliveryMode gives isFirstAddress=true,
     * isCartInfo=false, mpDeliveryId=-1, isEditAddress=false and addressId=-1.
     */
    fun actionDeliveryMapFragmentToAddressCreation(
      comZalvirexShowroomEXTRAISFIRSTADDRESS: Boolean = true,
      comZalvirexShowroomEXTRACARTINFO: Boolean = false,
      comZalvirexShowroomEXTRAADDRESSSOURCE: String,
      comZalvirexShowroomEXTRAMPDELIVERYID: Long = -1L,
      comZalvirexShowroomEXTRAISMARKETPLACE: Boolean = false,
      comZalvirexShowroomEXTRADELIVERYISEDITADDRESS: Boolean = false,
      comZalvirexShowroomEXTRAADDRESSNAME: String?,
      comZalvirexShowroomEXTRAADDRESSID: Long = -1L,
      comZalvirexShowroomEXTRAEXTRADELIVERYMODE: String?
    ): NavDirections = MapAddressCreationAction(comZalvirexShowroomEXTRAISFIRSTADDRESS,
        comZalvirexShowroomEXTRACARTINFO, comZalvirexShowroomEXTRAADDRESSSOURCE,
        comZalvirexShowroomEXTRAMPDELIVERYID, comZalvirexShowroomEXTRAISMARKETPLACE,
        comZalvirexShowroomEXTRADELIVERYISEDITADDRESS, comZalvirexShowroomEXTRAADDRESSNAME,
        comZalvirexShowroomEXTRAADDRESSID, comZalvirexShowroomEXTRAEXTRADELIVERYMODE)
  }
}
