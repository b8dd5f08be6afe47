/*
 * Holds two required strings, cardDetails and cardNetwork, and an optional GooglePayAddress,
 * marked for Moshi to generate its JSON adapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CardInfo (

        @JsonName(name = "cardDetails")
        val cardDetails: String,

        @JsonName(name = "cardNetwork")
        val cardNetwork: String,

        @JsonName(name = "billingAddress")
        val billingAddress: GooglePayAddress?


)
