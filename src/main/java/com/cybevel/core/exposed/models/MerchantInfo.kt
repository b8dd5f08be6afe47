/*
 * Holds one required, non-null merchant name taken from the "merchantName" key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MerchantInfo(
  @JsonName(name = "merchantName") val merchantName: String
)
