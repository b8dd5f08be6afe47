/*
 * Maps Suggestions to and from a JSON object with one key, suggestions. Its array is handed whole
 * to a list adapter, and any other key is skipped.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SuggestionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Suggestions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

  /**
   * Built for the parameterized type List of Sale, so Moshi decodes each array element with the
   * adapter it holds for Sale. A JSON null yields a null list.
   */
  private val nullableListOfSaleAdapter: JsonAdapter<List<Sale>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sale::class.java),
      emptySet(), "sales")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Suggestions").append(')')
      }

  override fun fromJson(reader: JsonReader): Suggestions {
    var sales: List<Sale>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sales = nullableListOfSaleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Suggestions(
        sales = sales
    )
  }

  override fun toJson(writer: JsonWriter, value_: Suggestions?) {
    // Throws for a null Suggestions, but a null list inside one is still passed on to the list
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestions")
    nullableListOfSaleAdapter.toJson(writer, value_.sales)
    writer.endObject()
  }
}
