/*
 * Holds a voucher's title and its description, which is taken from the htmlcontent key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class VoucherDescription(
    @JsonName(name = "title")
    public val title: String?,
    @JsonName(name = "htmlcontent")
    public val description: String?
)
