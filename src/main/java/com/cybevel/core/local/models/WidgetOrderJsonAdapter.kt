/*
 * Converts WidgetOrder to and from JSON, mapping the keys orderid, saleName, date, statusLabel and
 * action onto id, name, date, status and action. fromJson gathers values into locals and tracks in
 * a bit mask whether orderid arrived. It then builds the object through the plain constructor or
 * through a reflectively found, cached constructor that applies the default for id. toJson writes
 * all five keys in a fixed order.
 */
package com.cybevel.core.local.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.MoshiAdapterUtils

class WidgetOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetOrder>() {
    /**
     * Looked up on the first parse that lacks orderid and reused afterwards; concurrent first
     * calls may each look it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<WidgetOrder>? = null

    /**
     * Positions here are the indexes 0 to 4 matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderid", "saleName",
        "date", "statusLabel", "action")

    private val longAdapter: JsonAdapter<Long> = MoshiAdapterUtils.createAdapter(
      moshi,
      Long::class.javaPrimitiveType!!, 
      "id", 
      "moshi.adapter(Long::class.java, emptySet(), \"id\")"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(
      moshi,
      String::class.java, 
      "name",
      "moshi.adapter(String::cl…      emptySet(), \"name\")"
    )

    override fun fromJson(reader: JsonReader): WidgetOrder {
        var id: Long = 0L
        // A set bit means that parameter's default is still needed; only bit 0, for id, is ever
        // cleared, which turns -1 into 0xfffffffe.
        var mask0 = -1
        var name: String? = null
        var date: String? = null
        var status: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for orderid is reported as an error rather than replaced by
                    // the default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "orderid",
                        reader)
                    // Clear bit 0: id was present, so its default is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> date = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> action = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return WidgetOrder(
                id = id,
                name = name,
                date = date,
                status = status,
                action = action
            )
        }
        // id was missing: go through the synthetic constructor that applies the default value
        val localConstructor: Constructor<WidgetOrder> = this.constructorRef
            ?: WidgetOrder::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bit 0 stays set, so id takes its default 0: input {"saleName":"A"} gives WidgetOrder(0,
        // "A", null, null, null). The trailing null fills the marker parameter.
        return localConstructor.newInstance(id, name, date, status, action, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: WidgetOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still pass through nullableStringAdapter, and whether their keys appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("orderid")
        longAdapter.toJson(writer, value_.id)
        writer.name("saleName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("statusLabel")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("WidgetOrder").append(')') 
        }
}
