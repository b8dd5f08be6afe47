/*
 * Maps the single relays key to a list of RelayAddress, parsed element by element through a Moshi
 * adapter built from the parameterized type List<RelayAddress>. Unknown keys are skipped, and a
 * missing key yields null relays.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RelaysJsonAdapter(moshi: Moshi) : JsonAdapter<Relays>() {
  private val options: JsonReader.Options = JsonReader.Options.of("relays")

  private val nullableListOfRelayAddressAdapter: JsonAdapter<List<RelayAddress>?> =
      moshi.adapter<List<RelayAddress>?>(Types.newParameterizedType(List::class.java,
      RelayAddress::class.java), emptySet(), "relays")

  public override fun toString(): String = "GeneratedJsonAdapter(Relays)"

  public override fun fromJson(reader: JsonReader): Relays {
    var relays: List<RelayAddress>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 matches. If relays appears twice, the later list replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> relays = nullableListOfRelayAddressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Relays(
        relays = relays
    )
  }

  /**
   * A null Relays throws, and an empty list is written as an empty array.
   */
  public override fun toJson(writer: JsonWriter, value_: Relays?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relays")
    nullableListOfRelayAddressAdapter.toJson(writer, value_.relays)
    writer.endObject()
  }
}
