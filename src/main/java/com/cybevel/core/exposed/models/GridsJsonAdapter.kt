/*
 * Converts between a JSON object holding a grids array and a Grids value with Moshi. It delegates
 * the array to a List<Grid> adapter built from the shared Moshi instance, which resolves an
 * adapter for each Grid element. A missing grids key gives a Grids with a null list.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Grids JSON Adapter.
 */
internal class GridsJsonAdapter(moshi: Moshi) : JsonAdapter<Grids>() {
  private val options: JsonReader.Options = JsonReader.Options.of("grids")

  private val nullableListOfGridAdapter: JsonAdapter<List<Grid>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Grid::class.java), emptySet(),
          "grids")

  override fun toString(): String = "GeneratedJsonAdapter(Grids)"

  override fun fromJson(reader: JsonReader): Grids {
    var mGrids: List<Grid>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mGrids = nullableListOfGridAdapter.fromJson(reader)
        }
        -1 -> {
          // The unmatched name and its value must both be skipped, because selectName leaves the
          // name unread.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Grids(
        mGrids)
  }

  override fun toJson(writer: JsonWriter, value_: Grids?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grids")
    nullableListOfGridAdapter.toJson(writer, value_.grids)
    writer.endObject()
  }
}
