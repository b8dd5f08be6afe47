/*
 * Holds one universe entry as decoded from JSON: a nullable id and label, a nullable subuniverse
 * id and label, and a banner read from the urlpicto key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class UniverseV2(
    @JsonName(name = "universeid")
    public val id: Int?,
    @JsonName(name = "universelabel")
    public val label: String?,
    @JsonName(name = "subuniverseid")
    public val subuniverseid: Int?,
    @JsonName(name = "subuniverselabel")
    public val subuniverselabel: String?,
    @JsonName(name = "urlpicto")
    public val banner: String?
)
