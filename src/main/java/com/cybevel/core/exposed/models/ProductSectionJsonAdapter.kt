/*
 * Converts ProductSection to and from a JSON object with Moshi. fromJson walks the object's names
 * once, matches each against a fixed option list, and hands its value to a delegate adapter built
 * in the constructor. The collected values then go to the constructor. toJson writes all ten keys
 * in a fixed order through the same delegates, so a key renamed on one side must also change on
 * the other.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Moshi JSON adapter for [ProductSection]. */
class ProductSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSection>() {

    /**
     * The position of each name here is the index that selectName returns and the when branch in
     * fromJson matches. Reordering or inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "logo_url", "sectiontype", "title", "action", "blocks",
        "bundle_brand_ids", "attributes", "ids", "webview_url")

    /**
     * javaObjectType asks for the boxed Integer adapter rather than the primitive int one, so a
     * null type value can be carried.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")
    private val nullableListOfProductBlockAdapter: JsonAdapter<List<ProductBlock>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductBlock::class.java),
            emptySet(), "blocks")
    /**
     * This adapter is shared by bundle_brand_ids and ids, since both are nullable string lists.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "bundleBrandIds")
    private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "attributes")

    /**
     * A key repeated in the input is read again, and the last value wins. For example,
     * {"title":"A","extra":1,"ids":["x"]} matches index 3 (title = "A"), then -1 for extra, then 8
     * (merchantProductIds = ["x"]). The other seven fields stay null.
     */
    override fun fromJson(reader: JsonReader): ProductSection {
        var type: Int? = null
        var icon: String? = null
        var sectionType: String? = null
        var title: String? = null
        var action: String? = null
        var blocks: List<ProductBlock>? = null
        var bundleBrandIds: List<String>? = null
        var attributes: Map<String, String?>? = null
        var merchantProductIds: List<String>? = null
        var webviewUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableIntAdapter.fromJson(reader)
                1 -> icon = nullableStringAdapter.fromJson(reader)
                2 -> sectionType = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> action = nullableStringAdapter.fromJson(reader)
                5 -> blocks = nullableListOfProductBlockAdapter.fromJson(reader)
                6 -> bundleBrandIds = nullableListOfStringAdapter.fromJson(reader)
                7 -> attributes = nullableMapOfStringNullableStringAdapter.fromJson(reader)
                8 -> merchantProductIds = nullableListOfStringAdapter.fromJson(reader)
                9 -> webviewUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed. skipName consumes the unmatched name and skipValue
                    // the whole value after it, including any nested arrays or objects, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductSection(
            type = type,
            icon = icon,
            sectionType = sectionType,
            title = title,
            action = action,
            blocks = blocks,
            bundleBrandIds = bundleBrandIds,
            attributes = attributes,
            merchantProductIds = merchantProductIds,
            webviewUrl = webviewUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductSection?) {
        // Only a null section is rejected here. Null fields inside a section are still written.
        val v = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is named even when its field is null. Whether such a pair reaches the output
        // is left to the writer's null settings.
        writer.name("type")
        nullableIntAdapter.toJson(writer, v.type)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, v.icon)
        writer.name("sectiontype")
        nullableStringAdapter.toJson(writer, v.sectionType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, v.title)
        writer.name("action")
        nullableStringAdapter.toJson(writer, v.action)
        writer.name("blocks")
        nullableListOfProductBlockAdapter.toJson(writer, v.blocks)
        writer.name("bundle_brand_ids")
        nullableListOfStringAdapter.toJson(writer, v.bundleBrandIds)
        writer.name("attributes")
        nullableMapOfStringNullableStringAdapter.toJson(writer, v.attributes)
        writer.name("ids")
        nullableListOfStringAdapter.toJson(writer, v.merchantProductIds)
        writer.name("webview_url")
        nullableStringAdapter.toJson(writer, v.webviewUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductSection)"
}
