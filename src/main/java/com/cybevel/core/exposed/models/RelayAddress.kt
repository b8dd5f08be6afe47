/*
 * Describes one relay point read from JSON. It holds an optional id, delivery address,
 * coordinates, open and disabled-access flags, opening strings and distance, and every field is
 * nullable so absent keys stay null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class RelayAddress(@JsonName(name = "id") public val id: String?,
    @JsonName(name = "address") public val address: DeliveryAddress?,
    @JsonName(name = "longitude") public val longitude: Float?,
    @JsonName(name = "latitude") public val latitude: Float?,
    @JsonName(name = "open") public val `open`: Boolean?,
    @JsonName(name = "disabled_access") public val disabledAccess: Boolean?,
    @JsonName(name = "opening") public val opening: List<String>?,
    @JsonName(name = "distance") public val distance: Int?)
