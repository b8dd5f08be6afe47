/*
 * Cart result with a nullable Int id and a nullable Status, read from the JSON keys "id" and
 * "status".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(
    generateAdapter = true,
)
data class MPCartResult(
  @JsonName(name = "id")
  val id: Int?,
  @JsonName(name = "status")
  val status: Status?,
)
