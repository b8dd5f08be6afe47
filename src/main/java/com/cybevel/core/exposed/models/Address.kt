/*
 * Holds one address record as nullable fields, each tied by its annotation to a lowercase JSON
 * key. AddressJsonAdapter reads and writes it field by field, so a missing key leaves null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * The JSON key "adrsurname" fills adrFirstname. adrID is a Long here, while the same key in
 * Addresses is read as Int.
 */
@JsonClass(generateAdapter = true)
data class Address(
    @JsonName(name = "adrid") val adrID: Long?,
    @JsonName(name = "adrname") val adrName: String?,
    @JsonName(name = "adrsurname") val adrFirstname: String?,
    @JsonName(name = "adrlastname") val adrLastname: String?,
    @JsonName(name = "adrciv") val adrCiv: Int?,
    @JsonName(name = "adrcity") val adrCity: String?,
    @JsonName(name = "adrcountry") val adrCountry: Int?,
    @JsonName(name = "adrzip") val adrZip: String?,
    @JsonName(name = "adrphone") val adrPhone: String?,
    @JsonName(name = "numfiscal") val numFiscal: String?,
    @JsonName(name = "postnummer") val postnummer: String?,
    @JsonName(name = "adrdelete") val adrDelete: Boolean?,
    @JsonName(name = "adrtype") val adrType: Boolean?,
    @JsonName(name = "adrshipping") val adrShipping: String?,
    @JsonName(name = "adrshipping2") val adrShipping2: String?
)
