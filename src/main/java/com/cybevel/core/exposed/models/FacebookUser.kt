/*
 * Holds five nullable profile strings, each bound to the JSON key in its annotation, with
 * first_name and last_name mapped to camel-case properties.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class FacebookUser(
  @JsonName(name="id")
  val id: String?,

  @JsonName(name="email")
  val email: String?,

  @JsonName(name="first_name")
  val firstName: String?,

  @JsonName(name="last_name")
  val lastName: String?,

  @JsonName(name="gender")
  val gender: String?
)
