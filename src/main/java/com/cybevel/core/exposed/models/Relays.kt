/*
 * Wraps a nullable list of RelayAddress entries under the relays key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class Relays(@JsonName(name = "relays") public val relays: List<RelayAddress>?)
