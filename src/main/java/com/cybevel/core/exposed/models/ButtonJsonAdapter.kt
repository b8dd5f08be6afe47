/*
 * Converts Button to and from a JSON object with keys label, action, template and enabled, using
 * one shared nullable string adapter for the first two and Moshi-supplied adapters for Template
 * and boxed Boolean. fromJson fills locals while the object has names and constructs Button after
 * endObject; toJson writes the same four keys in that order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<Button>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "action", "template", "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableTemplateAdapter: JsonAdapter<Template?> = moshi.adapter(Template::class.java, emptySet(),
            "template")

    /**
     * Boolean::class.javaObjectType asks for java.lang.Boolean, so a JSON null can map to a null
     * enabled rather than failing as the primitive adapter would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    override fun fromJson(reader: JsonReader): Button {

        var label : String? = null
        var action : String? = null
        var template : Template? = null
        var enabled : Boolean ? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 when the name is unknown; in
            // that case skipName and skipValue must both run to move past the whole pair.
            when (reader.selectName(options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> action = nullableStringAdapter.fromJson(reader)
                2 -> template = nullableTemplateAdapter.fromJson(reader)
                3 -> enabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Button(
                label,
                action,
                template,
                enabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: Button?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("template")
        nullableTemplateAdapter.toJson(writer, value_.template)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Button)"
    }
}
