/*
 * Holds a nullable string-to-string map under key baseurl and a nullable Response wrapping
 * SalesContent under vplist.
 */
package com.cybevel.core.local.models

import com.cybevel.core.exposed.models.Response
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Sales(
    @JsonName(name = "baseurl") val baseUrls: Map<String, String>?,
    @JsonName(name = "vplist") val vplist: Response<SalesContent>?
)
