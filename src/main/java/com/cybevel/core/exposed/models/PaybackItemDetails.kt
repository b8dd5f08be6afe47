/*
 * Describes one detail row of a payback item: amount, date, label, description, a nullable grey
 * flag and an optional list of PaybackItemTarget entries under the "details" key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaybackItemDetails(@JsonName(name = "amount") val amount: String?,
                              @JsonName(name = "date") val date: String?,
                              @JsonName(name = "label") val label: String?,
                              @JsonName(name = "isgrey") val isGrey: Boolean?,
                              @JsonName(name = "details") val paybackItemTargetArray:
                              List<PaybackItemTarget>?,
                              @JsonName(name = "description") val description:
                              String?)
