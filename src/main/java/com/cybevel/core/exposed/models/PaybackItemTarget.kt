/*
 * Holds one target entry of payback item details, made of nullable amount, date and label strings.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaybackItemTarget(@JsonName(name = "amount") val amount: String?,
                             @JsonName(name = "date") val date: String?,
                             @JsonName(name = "label") val label: String?)
