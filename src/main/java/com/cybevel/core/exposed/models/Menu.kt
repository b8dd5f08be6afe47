/*
 * Wraps the list of top-level menu items read from the "menuitems" key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Menu(
    @JsonName(name = "menuitems") val items : List<MenuItem>?
)
