/*
 * Converts between a JSON object and ConsentExpiration for Moshi. fromJson walks the object's keys
 * once, matches each against the lowercase names in options, and sends the value to a shared
 * String or Message adapter that fills a local variable; after endObject it builds
 * ConsentExpiration from those locals. toJson writes the same twelve keys in the same order, so
 * its output reads back through fromJson. The Moshi instance is used only during construction, to
 * obtain the two delegate adapters, and the adapter keeps no state between calls.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConsentExpirationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentExpiration>() {

    /**
     * The position of each name here is the number that the when in fromJson switches on:
     * "buttonclose" is 0 and "title" is 11. Inserting or reordering a name without renumbering the
     * branches sends values to the wrong property. Matching is exact, so a camel-case
     * "buttonClose" counts as an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buttonclose", "buttontext", "configaction", "configtext", "description", "image",
        "messagedeclineall", "messageheaderconsents", "pagetitle", "privacypolicyaction",
        "privacypolicytext", "title"
    )

    /**
     * A single String adapter is shared by all ten text properties, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "buttonClose")

    private val nullableMessageAdapter: JsonAdapter<Message?> =
        moshi.adapter(Message::class.java, emptySet(), "messageDeclineAll")

    override fun toString(): String = "GeneratedJsonAdapter(ConsentExpiration)"

    /**
     * Each local starts null and stays null when its key is absent, so a missing key and an
     * explicit JSON null give the same result. A repeated key overwrites the earlier value. For
     * example, {"title":"A","extra":1} yields title "A", every other property null, and the extra
     * pair skipped.
     */
    override fun fromJson(reader: JsonReader): ConsentExpiration {
        var buttonClose: String? = null
        var buttonText: String? = null
        var configAction: String? = null
        var configText: String? = null
        var description: String? = null
        var image: String? = null
        var messageDeclineAll: Message? = null
        var messageHeaderConsents: Message? = null
        var pageTitle: String? = null
        var privacyPolicyAction: String? = null
        var privacyPolicyText: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buttonClose = nullableStringAdapter.fromJson(reader)
                1 -> buttonText = nullableStringAdapter.fromJson(reader)
                2 -> configAction = nullableStringAdapter.fromJson(reader)
                3 -> configText = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> image = nullableStringAdapter.fromJson(reader)
                6 -> messageDeclineAll = nullableMessageAdapter.fromJson(reader)
                7 -> messageHeaderConsents = nullableMessageAdapter.fromJson(reader)
                8 -> pageTitle = nullableStringAdapter.fromJson(reader)
                9 -> privacyPolicyAction = nullableStringAdapter.fromJson(reader)
                10 -> privacyPolicyText = nullableStringAdapter.fromJson(reader)
                11 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentExpiration(
            buttonClose = buttonClose,
            buttonText = buttonText,
            configAction = configAction,
            configText = configText,
            description = description,
            image = image,
            messageDeclineAll = messageDeclineAll,
            messageHeaderConsents = messageHeaderConsents,
            pageTitle = pageTitle,
            privacyPolicyAction = privacyPolicyAction,
            privacyPolicyText = privacyPolicyText,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentExpiration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonclose")
        nullableStringAdapter.toJson(writer, value_.buttonClose)
        writer.name("buttontext")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("configaction")
        nullableStringAdapter.toJson(writer, value_.configAction)
        writer.name("configtext")
        nullableStringAdapter.toJson(writer, value_.configText)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("messagedeclineall")
        nullableMessageAdapter.toJson(writer, value_.messageDeclineAll)
        writer.name("messageheaderconsents")
        nullableMessageAdapter.toJson(writer, value_.messageHeaderConsents)
        writer.name("pagetitle")
        nullableStringAdapter.toJson(writer, value_.pageTitle)
        writer.name("privacypolicyaction")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyAction)
        writer.name("privacypolicytext")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
