/*
 * Converts Sales to and from a JSON object keyed baseurl and vplist. A map adapter and a
 * Response<SalesContent> adapter are resolved from Moshi through parameterized types when this
 * adapter is built. fromJson and toJson hand each property's value to them, so nested content is
 * handled by whatever adapter Moshi supplies for Response.
 */
package com.cybevel.core.local.models

import com.cybevel.core.exposed.models.Response
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.ParameterizedAdapterFactory

class SalesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sales>() {
    /**
     * Index 0 is baseurl and index 1 is vplist; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseurl", "vplist")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            ParameterizedAdapterFactory.create(
      moshi,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), 
      "baseUrls",
      "moshi.adapter(Types.newP…, emptySet(), \"baseUrls\")"
    )

    private val nullableResponseOfSalesContentAdapter: JsonAdapter<Response<SalesContent>?> =
            ParameterizedAdapterFactory.create(
      moshi,
      Types.newParameterizedType(Response::class.java, SalesContent::class.java), 
      "vplist",
      "moshi.adapter(Types.newP…    emptySet(), \"vplist\")"
    )

    override fun fromJson(reader: JsonReader): Sales {
        // Keys absent from the input leave these at null, and unknown top-level keys are skipped,
        // so they never reach Sales.
        var baseUrls: Map<String, String>? = null
        var vplist: Response<SalesContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> baseUrls = nullableMapOfStringStringAdapter.fromJson(reader)
                1 -> vplist = nullableResponseOfSalesContentAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sales(
            baseUrls = baseUrls,
            vplist = vplist
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sales?) {
        // Callers that may hold a null Sales need the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key baseurl differs from the property name baseUrls, and reading and writing
        // must both use this spelling.
        writer.name("baseurl")
        nullableMapOfStringStringAdapter.toJson(writer, value_.baseUrls)
        writer.name("vplist")
        nullableResponseOfSalesContentAdapter.toJson(writer, value_.vplist)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Sales").append(')') 
        }
}
