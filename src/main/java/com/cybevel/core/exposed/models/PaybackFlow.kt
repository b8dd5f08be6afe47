/*
 * Holds one payback flow response: an optional circle, an optional status and an optional list of
 * payback items.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaybackFlow (
  @JsonName(name = "circle") val circle: String?,
  @JsonName(name = "status") val status: String?,
  @JsonName(name = "orderflowdetails") val paybackFlowDetails: List<PaybackItem>?
)
