/*
 * Converts a Menu to and from a JSON object whose only recognised key is "menuitems", which maps
 * to the items property. Each list element goes through whatever adapter the supplied Moshi
 * provides for MenuItem.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Menu>() {
  private val options: JsonReader.Options = JsonReader.Options.of("menuitems")

  /**
   * Being nullable, this adapter turns both a JSON null and a missing "menuitems" key into items =
   * null instead of throwing.
   */
  private val nullableListOfMenuItemAdapter: JsonAdapter<List<MenuItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(),
      "items")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Menu").append(')') }

  override fun fromJson(reader: JsonReader): Menu {
    reader.beginObject()
    var items: List<MenuItem>? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so unknown keys are skipped along with
      // their values. A repeated "menuitems" key overwrites the earlier list.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> items = nullableListOfMenuItemAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Menu(
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: Menu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menuitems")
    nullableListOfMenuItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
