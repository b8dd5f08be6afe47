/*
 * Reads and writes CardInfo as a JSON object with the keys cardDetails, cardNetwork and
 * billingAddress. One String adapter serves both text fields, and a nullable adapter handles the
 * nested address. fromJson stores each value in a local as its key is matched, so keys may arrive
 * in any order, and builds the CardInfo only after the closing brace is consumed. toJson writes
 * the three keys in a fixed order. Both directions use the adapters built once in the constructor.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.MoshiAdapterUtils

class CardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CardInfo>() {
  /**
   * The position of each name in this list is the branch number that fromJson's when expects, so
   * reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardDetails", "cardNetwork", "billingAddress")

  private val stringAdapter: JsonAdapter<String> =
      MoshiAdapterUtils.createAdapter(moshi, String::class.java, "cardDetails",
          "moshi.adapter(String::cl…t(),\n      \"cardDetails\")")

  private val nullableGooglePayAddressAdapter: JsonAdapter<GooglePayAddress?> =
      MoshiAdapterUtils.createAdapter(moshi, GooglePayAddress::class.java, "billingAddress",
          "moshi.adapter(GooglePayA…ySet(), \"billingAddress\")")

  override fun fromJson(reader: JsonReader): CardInfo {
    var cardDetails: String? = null
    var cardNetwork: String? = null
    var billingAddress: GooglePayAddress? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If cardDetails or cardNetwork is present but null, Moshi's JsonDataException is thrown
        // at once. If the key is absent, the error is raised only after the loop, by
        // missingProperty.
        0 -> cardDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardDetails",
            "cardDetails", reader)
        1 -> cardNetwork = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNetwork",
            "cardNetwork", reader)
        2 -> billingAddress = nullableGooglePayAddressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardInfo(
        cardDetails = cardDetails ?: throw Util.missingProperty("cardDetails", "cardDetails", reader),
        cardNetwork = cardNetwork ?: throw Util.missingProperty("cardNetwork", "cardNetwork", reader),
        billingAddress = billingAddress
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardDetails")
    stringAdapter.toJson(writer, value_.cardDetails)
    writer.name("cardNetwork")
    stringAdapter.toJson(writer, value_.cardNetwork)
    writer.name("billingAddress")
    nullableGooglePayAddressAdapter.toJson(writer, value_.billingAddress)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CardInfo)"
}
