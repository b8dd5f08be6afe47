/*
 * Fills an address row from the given address and routes taps on rootLayout to the adapter's
 * geoAddressClickListener with that same address.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.exposed.models.GeoAddress
import unnamed.GeoAddressBinding

class GeoAddressBindAction(
  val address: GeoAddress,
  val adapter: GeoAddressAdapter,
) : (GeoAddressBinding) -> Unit {

  override fun invoke(binding: GeoAddressBinding) {
    binding.setGeoAddress(address)
    binding.rootLayout.setOnClickListener { adapter.geoAddressClickListener(address) }
  }
}
