/*
 * Reads and writes CmsData as a JSON object through Moshi, delegating each field to a nested
 * adapter fetched once at construction. fromJson matches names against the option table: keys
 * absent from the input leave their field null, and unknown keys are skipped with their values.
 * toJson writes the three keys in a fixed order, using the same nested adapters.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CmsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CmsData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "blocks", "parameter")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Types.newParameterizedType keeps CmsBlock as the element type, so each list element is decoded
   * by the CmsBlock adapter registered with this Moshi.
   */
  private val nullableListOfCmsBlockAdapter: JsonAdapter<List<CmsBlock>?> =
      moshi.adapter<List<CmsBlock>?>(Types.newParameterizedType(List::class.java,
      CmsBlock::class.java), emptySet(), "blocks")

  private val nullableCmsParametersAdapter: JsonAdapter<CmsParameters?> =
      moshi.adapter<CmsParameters?>(CmsParameters::class.java, emptySet(), "parameters")

  public override fun fromJson(reader: JsonReader): CmsData {
    var id: Long? = null
    var blocks: List<CmsBlock>? = null
    var parameters: CmsParameters? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> blocks = nullableListOfCmsBlockAdapter.fromJson(reader)
        2 -> parameters = nullableCmsParametersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned after this object for
    // the caller.
    reader.endObject()
    return CmsData(
        id = id,
        blocks = blocks,
        parameters = parameters,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CmsData?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("blocks")
    nullableListOfCmsBlockAdapter.toJson(writer, value.blocks)
    // The key is "parameter" while the property is parameters, matching the name fromJson reads
    // through its option table.
    writer.name("parameter")
    nullableCmsParametersAdapter.toJson(writer, value.parameters)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CmsData").append(')') }
}
