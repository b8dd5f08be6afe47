/*
 * Describes one refunded product line with its name, status label, refund type label and first
 * product URL, all nullable strings.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundDetail(
  @Json(name = "productname")
  val productName: String?,
  @Json(name = "productstatuslibelle")
  val productStatusLibelle: String?,
  @Json(name = "refundtypelibelle")
  val refundTypeLibelle: String?,
  @Json(name = "producturl1")
  val productUrl1: String?
)
