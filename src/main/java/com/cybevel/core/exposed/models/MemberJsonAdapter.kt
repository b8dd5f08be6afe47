/*
 * Converts Member objects to and from JSON by walking the object token by token. Two shared
 * delegate adapters, one for nullable Int and one for nullable String, handle every field. The key
 * table in options drives the reading side through index matching. Writing emits the ten keys in a
 * fixed order of its own. The delegates are built once in the constructor from the supplied Moshi
 * instance and reused on every call.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class MemberJsonAdapter(moshi: Moshi) : JsonAdapter<Member>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson; a new key needs both an entry here and a branch using its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "civilite",
        "country",
        "dob",
        "email",
        "langue",
        "nbofchild",
        "nom",
        "prenom",
        "client_num",
        "dateInscription"
    )

    /**
     * A single instance serves gender, country, language and numberOfChild, even though the field
     * name and text passed here refer only to gender.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = MoshiAdapterUtils.createAdapter(
        moshi,
        Int::class.javaObjectType,
        "gender",
        "moshi.adapter(Int::class\u2026    emptySet(), \"gender\")"
    )

    /**
     * Shared by all six String properties, not just dateOfBirth.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(
        moshi,
        String::class.java,
        "dateOfBirth",
        "moshi.adapter(String::cl\u2026mptySet(), \"dateOfBirth\")"
    )

    /**
     * Every local starts as null, so a key absent from the input leaves that property null rather
     * than failing; a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Member {

        var gender: Int? = null
        var country: Int? = null
        var dateOfBirth: String? = null
        var email: String? = null
        var language: Int? = null
        var numberOfChild: Int? = null
        var lastName: String? = null
        var firstName: String? = null
        var clientNum: String? = null
        var registrationDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example {"nom":"A","x":1} matches "nom" at index 6 and sets lastName to "A",
            // while "x" gives -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> gender = nullableIntAdapter.fromJson(reader)
                1 -> country = nullableIntAdapter.fromJson(reader)
                2 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> language = nullableIntAdapter.fromJson(reader)
                5 -> numberOfChild = nullableIntAdapter.fromJson(reader)
                6 -> lastName = nullableStringAdapter.fromJson(reader)
                7 -> firstName = nullableStringAdapter.fromJson(reader)
                8 -> clientNum = nullableStringAdapter.fromJson(reader)
                9 -> registrationDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed; skipping only the name would
                    // leave the value to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for whatever
        // encloses it.
        reader.endObject()
        return Member(
            gender = gender,
            country = country,
            dateOfBirth = dateOfBirth,
            email = email,
            language = language,
            numberOfChild = numberOfChild,
            lastName = lastName,
            firstName = firstName,
            clientNum = clientNum,
            registrationDate = registrationDate
        )
    }

    /**
     * Writes all ten keys in a fixed order; whether null properties appear as explicit nulls is up
     * to the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: Member?) {
        // A null Member is rejected outright; callers that need to write null must use the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("civilite")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("country")
        nullableIntAdapter.toJson(writer, value_.country)
        writer.name("dob")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("langue")
        nullableIntAdapter.toJson(writer, value_.language)
        writer.name("nbofchild")
        nullableIntAdapter.toJson(writer, value_.numberOfChild)
        writer.name("nom")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("prenom")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("client_num")
        nullableStringAdapter.toJson(writer, value_.clientNum)
        writer.name("dateInscription")
        nullableStringAdapter.toJson(writer, value_.registrationDate)
        writer.endObject()
    }


    /**
     * Names the adapter by the type it handles, which helps when Moshi reports errors or adapter
     * lookups.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Member)"
    }
}
