/*
 * Describes one cart advantage with its amount, cumul flag, version, displayable flag and CartVP
 * lines; Moshi code generation builds its adapter.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CartAdvantage(
  @JsonName(name = "id") val id: Long?,
  @JsonName(name = "desc") val desc: String?,
  @JsonName(name = "amount") val amount: Double?,
  @JsonName(name = "cumul") val cumulable: Boolean?,
  @JsonName(name = "vps") val vps: List<CartVP>?,
  @JsonName(name = "version") val version: Int?,
  @JsonName(name = "displayable") val displayable: Boolean?
)
