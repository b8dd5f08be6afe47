/*
 * Holds three optional strings, a button label, text and url, filled by BrandsOptinJsonAdapter
 * from keys buttonlabel, text and url.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class BrandsOptin (

        @JsonName(name = "buttonlabel")
        val buttonLabel : String?,

        @JsonName(name = "text")
        val text : String?,

        @JsonName(name = "url")
        val url : String?


)
