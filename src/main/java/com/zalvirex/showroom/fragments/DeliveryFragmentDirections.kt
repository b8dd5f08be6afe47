/*
 * Packages the arguments for three navigation moves out of the delivery screen into NavDirections
 * objects that a NavController can navigate with. Each nested data class pairs a fixed action
 * resource id with a Bundle built on demand from its properties. The companion factories are the
 * usual way to create them: they fill in defaults and return only the NavDirections interface. The
 * Bundle key strings are the contract with the destination screens, which must read the same keys
 * with the same types; the address id, marketplace flag, delivery id and delivery mode keys are
 * shared by several actions.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class DeliveryFragmentDirections {
  /**
   * As a data class, two instances holding the same three values are equal and hash alike, and the
   * constructor defaults match the factory's.
   */
  data class MpDeliveryRelaysAction(
    val isMarketplace: Boolean = false,
    val addressId: Long = -1L,
    val mpDeliveryId: Long = 0L
  ) : NavDirections {
    /**
     * The navigation graph must contain this action id, reachable from the current destination,
     * for navigate to accept these directions.
     */
    override fun getActionId(): Int = R.id.action_delivery_fragment_to_mp_delivery_relays_fragment

    /**
     * Each call builds a fresh Bundle, so changing it does not touch this object. The qualified
     * this@ names the action's properties rather than the Bundle that apply makes the receiver.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", this@MpDeliveryRelaysAction.isMarketplace)
      putLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID", this@MpDeliveryRelaysAction.addressId)
      putLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", this@MpDeliveryRelaysAction.mpDeliveryId)
    }

    // Keeps the generated navigation argument names in the textual form
    override fun toString(): String =
      "ActionDeliveryFragmentToMpDeliveryRelaysFragment(comZalvirexShowroomEXTRAISMARKETPLACE=$isMarketplace" +
          ", comZalvirexShowroomEXTRAADDRESSID=$addressId" +
          ", comZalvirexShowroomEXTRAMPDELIVERYID=$mpDeliveryId)"
  }

  /**
   * Unlike the relay action, this constructor has no defaults, so direct construction must supply
   * all nine values; the factory below supplies defaults for the non-string ones.
   */
  data class AddressCreationAction(
    val isFirstAddress: Boolean,
    val isCartInfo: Boolean,
    val addressSource: String?,
    val mpDeliveryId: Long,
    val isMarketplace: Boolean,
    val isEditAddress: Boolean,
    val addressName: String?,
    val addressId: Long,
    val extraDeliveryMode: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_delivery_fragment_to_address_creation

    /**
     * The three nullable strings are written even when null, so each key is present in the Bundle
     * with a null value rather than missing.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putBoolean("com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS", this@AddressCreationAction.isFirstAddress)
      putBoolean("com.zalvirex.showroom.EXTRA_CART_INFO", this@AddressCreationAction.isCartInfo)
      putString("com.zalvirex.showroom.EXTRA_ADDRESS_SOURCE",
          this@AddressCreationAction.addressSource)
      putLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", this@AddressCreationAction.mpDeliveryId)
      putBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", this@AddressCreationAction.isMarketplace)
      putBoolean("com.zalvirex.showroom.EXTRA_DELIVERY_IS_EDIT_ADDRESS", this@AddressCreationAction.isEditAddress)
      putString("com.zalvirex.showroom.EXTRA_ADDRESS_NAME",
          this@AddressCreationAction.addressName)
      putLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID", this@AddressCreationAction.addressId)
      putString("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE",
          this@AddressCreationAction.extraDeliveryMode)
    }

    // Keeps the generated navigation argument names in the textual form
    override fun toString(): String =
      "ActionDeliveryFragmentToAddressCreation(comZalvirexShowroomEXTRAISFIRSTADDRESS=$isFirstAddress" +
          ", comZalvirexShowroomEXTRACARTINFO=$isCartInfo" +
          ", comZalvirexShowroomEXTRAADDRESSSOURCE=$addressSource" +
          ", comZalvirexShowroomEXTRAMPDELIVERYID=$mpDeliveryId" +
          ", comZalvirexShowroomEXTRAISMARKETPLACE=$isMarketplace" +
          ", comZalvirexShowroomEXTRADELIVERYISEDITADDRESS=$isEditAddress" +
          ", comZalvirexShowroomEXTRAADDRESSNAME=$addressName" +
          ", comZalvirexShowroomEXTRAADDRESSID=$addressId" +
          ", comZalvirexShowroomEXTRAEXTRADELIVERYMODE=$extraDeliveryMode)"
  }

  /**
   * Here extraDeliveryMode is non-null while relayId may be null, so the map screen always
   * receives a delivery-mode string.
   */
  data class DeliveryMapAction(
    val isMarketplace: Boolean,
    val relayId: String?,
    val addressId: Long,
    val extraDeliveryMode: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_delivery_fragment_to_delivery_map_fragment

    override fun getArguments(): Bundle = Bundle().apply {
      putBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", this@DeliveryMapAction.isMarketplace)
      putString("com.zalvirex.showroom.EXTRA_RELAY_ID", this@DeliveryMapAction.relayId)
      putLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID", this@DeliveryMapAction.addressId)
      putString("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE",
          this@DeliveryMapAction.extraDeliveryMode)
    }

    // Keeps the generated navigation argument names in the textual form
    override fun toString(): String =
      "ActionDeliveryFragmentToDeliveryMapFragment(comZalvirexShowroomEXTRAISMARKETPLACE=$isMarketplace" +
          ", comZalvirexShowroomEXTRARELAYID=$relayId" +
          ", comZalvirexShowroomEXTRAADDRESSID=$addressId" +
          ", comZalvirexShowroomEXTRAEXTRADELIVERYMODE=$extraDeliveryMode)"
  }

  /**
   * Each factory returns its concrete data class typed as NavDirections, so the result can go
   * straight to navigate but its fields need a cast to read.
   */
  companion object {
    /**
     * All three parameters have defaults, so a call with no arguments yields isMarketplace=false,
     * addressId=-1 and mpDeliveryId=0.
     */
    fun actionDeliveryFragmentToMpDeliveryRelaysFragment(
      comZalvirexShowroomEXTRAISMARKETPLACE: Boolean = false,
      comZalvirexShowroomEXTRAADDRESSID: Long = -1L,
      comZalvirexShowroomEXTRAMPDELIVERYID: Long = 0L
    ): NavDirections = MpDeliveryRelaysAction(comZalvirexShowroomEXTRAISMARKETPLACE,
        comZalvirexShowroomEXTRAADDRESSID, comZalvirexShowroomEXTRAMPDELIVERYID)

    /**
     * The three string parameters have no defaults and follow defaulted ones, so skipping the
     * defaults needs named arguments. For example, naming only those three yields
     * isFirstAddress=true, isCartInfo=false, mpDeliveryId=-1, isMarketplace=false,
     * isEditAddress=false and addressId=-1.
     */
    fun actionDeliveryFragmentToAddressCreation(
      comZalvirexShowroomEXTRAISFIRSTADDRESS: Boolean = true,
      comZalvirexShowroomEXTRACARTINFO: Boolean = false,
      comZalvirexShowroomEXTRAADDRESSSOURCE: String?,
      comZalvirexShowroomEXTRAMPDELIVERYID: Long = -1L,
      comZalvirexShowroomEXTRAISMARKETPLACE: Boolean = false,
      comZalvirexShowroomEXTRADELIVERYISEDITADDRESS: Boolean = false,
      comZalvirexShowroomEXTRAADDRESSNAME: String?,
      comZalvirexShowroomEXTRAADDRESSID: Long = -1L,
      comZalvirexShowroomEXTRAEXTRADELIVERYMODE: String?
    ): NavDirections = AddressCreationAction(comZalvirexShowroomEXTRAISFIRSTADDRESS,
        comZalvirexShowroomEXTRACARTINFO, comZalvirexShowroomEXTRAADDRESSSOURCE,
        comZalvirexShowroomEXTRAMPDELIVERYID, comZalvirexShowroomEXTRAISMARKETPLACE,
        comZalvirexShowroomEXTRADELIVERYISEDITADDRESS, comZalvirexShowroomEXTRAADDRESSNAME,
        comZalvirexShowroomEXTRAADDRESSID, comZalvirexShowroomEXTRAEXTRADELIVERYMODE)

    /**
     * Here isMarketplace defaults to true, unlike the other two factories. Naming only relayId and
     * extraDeliveryMode gives isMarketplace=true and addressId=-1.
     */
    fun actionDeliveryFragmentToDeliveryMapFragment(
      comZalvirexShowroomEXTRAISMARKETPLACE: Boolean = true,
      comZalvirexShowroomEXTRARELAYID: String?,
      comZalvirexShowroomEXTRAADDRESSID: Long = -1L,
      comZalvirexShowroomEXTRAEXTRADELIVERYMODE: String
    ): NavDirections = DeliveryMapAction(comZalvirexShowroomEXTRAISMARKETPLACE,
        comZalvirexShowroomEXTRARELAYID, comZalvirexShowroomEXTRAADDRESSID,
        comZalvirexShowroomEXTRAEXTRADELIVERYMODE)
  }
}
