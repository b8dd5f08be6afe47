/*
 * Generic envelope that pairs a nullable data payload of type T with a nullable status.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class Response<out T>(@JsonName(name = "data") public val `data`: T?,
    @JsonName(name = "status") public val status: Status?)
