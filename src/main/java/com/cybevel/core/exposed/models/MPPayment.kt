/*
 * Holds a single nullable flag stored under the is_google_pay key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class MPPayment(
  @JsonName(name = "is_google_pay")
  public val isGooglePay: Boolean?,
)
