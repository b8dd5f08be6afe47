/*
 * Holds an id and name pair, both nullable, read from a cart product's "sized" key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPCartProductSized(

        @JsonName(name="id")
        val id: String?,

        @JsonName(name="name")
        val name: String?

)
