/*
 * Converts Recommendations to and from a JSON object with the keys "disclaimer", "products" and
 * "sale", handing each value to a nested Moshi adapter obtained once in the constructor. When
 * reading, a repeated key keeps its last value and an absent key stays null. When writing, the
 * three names always come out in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RecommendationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Recommendations>() {
  /**
   * Positions here are the indices that selectName returns, so "products" is 1 and must stay
   * paired with the 1 branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("disclaimer", "products",
      "sale")

  private val nullableDisclaimerAdapter: JsonAdapter<Disclaimer?> =
      moshi.adapter(Disclaimer::class.java, emptySet(), "disclaimer")

  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  private val nullableSaleAdapter: JsonAdapter<Sale?> = moshi.adapter(Sale::class.java, emptySet(),
      "sale")

  override fun fromJson(reader: JsonReader): Recommendations {
    reader.beginObject()

    var disclaimer: Disclaimer? = null
    var products: List<Product>? = null
    var sale: Sale? = null

    while (reader.hasNext()) {
      // When a name is not in the options, selectName returns -1 and leaves that name unread,
      // which is why the -1 branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> disclaimer = nullableDisclaimerAdapter.fromJson(reader)
        1 -> products = nullableListOfProductAdapter.fromJson(reader)
        2 -> sale = nullableSaleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return Recommendations(
        disclaimer = disclaimer,
        products = products,
        sale = sale
    )
  }

  override fun toJson(writer: JsonWriter, value_: Recommendations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disclaimer")
    nullableDisclaimerAdapter.toJson(writer, value_.disclaimer)
    writer.name("products")
    nullableListOfProductAdapter.toJson(writer, value_.products)
    writer.name("sale")
    nullableSaleAdapter.toJson(writer, value_.sale)
    writer.endObject()
  }

  /**
   * The 40-character buffer fits the 37 characters of "GeneratedJsonAdapter(Recommendations)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Recommendations").append(')')
     }

}
