/*
 * Converts CardParameters to and from a JSON object with five fixed keys. One list adapter serves
 * both string lists, one Boolean adapter serves both flags, and a nullable adapter handles the
 * nested billing settings. fromJson matches keys in any order into locals that start from the same
 * defaults as the data class. It skips unknown keys and builds the result after the closing brace.
 * toJson writes all five keys in the order of options.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

class CardParametersJsonAdapter(moshi: Moshi) : JsonAdapter<CardParameters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("allowedAuthMethods", "allowedCardNetworks",
      "allowPrepaidCards", "billingAddressRequired", "billingAddressParameters")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(List::class.java, String::class.java),
          "allowedAuthMethods", "moshi.adapter(Types.newP…    \"allowedAuthMethods\")")

  private val booleanAdapter: JsonAdapter<Boolean> =
      MoshiAdapterUtils.createAdapter(moshi, Boolean::class.javaPrimitiveType!!, "allowPrepaidCards",
          "moshi.adapter(Boolean::c…     \"allowPrepaidCards\")")

  private val nullableBillingAddressParametersAdapter: JsonAdapter<BillingAddressParameters?> =
      MoshiAdapterUtils.createAdapter(moshi, BillingAddressParameters::class.java, "billingAddressParameters",
          "moshi.adapter(BillingAdd…illingAddressParameters\")")

  override fun fromJson(reader: JsonReader): CardParameters {
    var allowedAuthMethods: List<String>? = null
    var allowedCardNetworks: List<String>? = null
    // These start as false so that an absent key gives the same value as the data class default.
    var allowPrepaidCards: Boolean = false
    var billingAddressRequired: Boolean = false
    var billingAddressParameters: BillingAddressParameters? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list and a missing list both end up as null, since no check is made here.
        0 -> allowedAuthMethods = nullableListOfStringAdapter.fromJson(reader)
        1 -> allowedCardNetworks = nullableListOfStringAdapter.fromJson(reader)
        // A key that is present with a null value throws JsonDataException, while an absent key
        // keeps false. For example, {"allowPrepaidCards":true} gives allowPrepaidCards=true and
        // billingAddressRequired=false.
        2 -> allowPrepaidCards = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowPrepaidCards",
            "allowPrepaidCards", reader)
        3 -> billingAddressRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingAddressRequired",
            "billingAddressRequired", reader)
        4 -> billingAddressParameters = nullableBillingAddressParametersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardParameters(
        allowedAuthMethods = allowedAuthMethods,
        allowedCardNetworks = allowedCardNetworks,
        allowPrepaidCards = allowPrepaidCards,
        billingAddressRequired = billingAddressRequired,
        billingAddressParameters = billingAddressParameters
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardParameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowedAuthMethods")
    // A null list is passed to the list adapter as it is, and the key is written either way.
    nullableListOfStringAdapter.toJson(writer, value_.allowedAuthMethods)
    writer.name("allowedCardNetworks")
    nullableListOfStringAdapter.toJson(writer, value_.allowedCardNetworks)
    writer.name("allowPrepaidCards")
    booleanAdapter.toJson(writer, value_.allowPrepaidCards)
    writer.name("billingAddressRequired")
    booleanAdapter.toJson(writer, value_.billingAddressRequired)
    writer.name("billingAddressParameters")
    nullableBillingAddressParametersAdapter.toJson(writer, value_.billingAddressParameters)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CardParameters)"
}
