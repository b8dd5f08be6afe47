/*
 * Pairs a CartUpdate with its reported Status. Both are nullable, so either may be missing.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Status
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CartUpdateResult(
    @JsonName(name = "update")
    val update: CartUpdate?,
    @JsonName(name = "status")
    val status: Status?
)
