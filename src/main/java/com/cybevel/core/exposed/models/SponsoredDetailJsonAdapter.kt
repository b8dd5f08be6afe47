package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SponsoredDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SponsoredDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sponsors", "gain", "title",
      "nb_sponsored")

  private val nullableListOfSponsoredAdapter: JsonAdapter<List<Sponsored>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sponsored::class.java), emptySet(), "sponsors")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "gain")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun toString(): String = "GeneratedJsonAdapter(SponsoredDetail)"

  override fun fromJson(reader: JsonReader): SponsoredDetail {
    var sponsors: List<Sponsored>? = null
    var gain: Int? = null
    var title: String? = null
    var nb_sponsored: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sponsors = nullableListOfSponsoredAdapter.fromJson(reader)
        1 -> gain = nullableIntAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> nb_sponsored = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SponsoredDetail(sponsors, gain, title, nb_sponsored)
  }

  override fun toJson(writer: JsonWriter, value_: SponsoredDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sponsors")
    nullableListOfSponsoredAdapter.toJson(writer, value_.sponsors)
    writer.name("gain")
    nullableIntAdapter.toJson(writer, value_.gain)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("nb_sponsored")
    nullableIntAdapter.toJson(writer, value_.nb_sponsored)
    writer.endObject()
  }
}
