/*
 * Reads and writes Response<T>, where the adapter for data is chosen at run time from the single
 * type argument passed in types. fromJson fills data and status from their keys and skips the
 * others, and toJson writes both keys.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "RedundantVisibilityModifier",
)
public class ResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Response<T>>() {
  /**
   * Construction fails unless exactly one type is given, because types[0] is read below; for
   * Response<Relays> the array would hold the Relays type.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

  /**
   * Whatever adapter Moshi returns for types[0] decodes data, so the JSON shape of data depends
   * entirely on T.
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter<T?>(types[0],
      emptySet(), "data")

  private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter<Status?>(Status::class.java,
      emptySet(), "status")

  public override fun toString(): String = "GeneratedJsonAdapter(Response)"

  public override fun fromJson(reader: JsonReader): Response<T> {
    var `data`: T? = null
    var status: Status? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `data` = nullableTNullableAnyAdapter.fromJson(reader)
        1 -> status = nullableStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Response(
        data = `data`,
        status = status
    )
  }

  /**
   * A null Response throws instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: Response<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.`data`)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
