/*
 * Describes one payback item: amount, date, label, product name and an optional list of detail
 * rows, where every field may be null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaybackItem(@JsonName(name = "amount") val amount: String?,
                       @JsonName(name = "date") val date: String?, @JsonName(name = "label") val label: String?,
                       @JsonName(name = "productname") val name: String?,
                       @JsonName(name = "details") val paybackItemDetailsArray: List<PaybackItemDetails>?)
