package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Shops(
  @JsonName(name = "shoplist") val shops: List<Shop>?
)
