/*
 * Holds the single optional action string of a Google Pay result.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class GooglePayResult(

    @JsonName(name="action")
    public val action: String?

)
