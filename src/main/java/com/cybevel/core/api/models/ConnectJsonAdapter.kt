/*
 * Converts a Connect value to and from a JSON object using Moshi. The options table maps each JSON
 * key to an index. fromJson matches every incoming name against that table, passes the value to
 * the delegate adapter for its type, and builds Connect from the collected locals. toJson writes
 * the same keys in the same order. The delegate adapters are created once from the given Moshi
 * instance when the adapter is constructed, and are reused for every call.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.ConsentExpiration
import com.cybevel.core.exposed.models.ConsentSection
import com.cybevel.core.exposed.models.FormError
import com.cybevel.core.exposed.models.Member
import com.cybevel.core.exposed.models.NotificationsSale
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Json adapter that allow to properly deserialize [Connect] DTO.
 */
class ConnectJsonAdapter(moshi: Moshi) : JsonAdapter<Connect>() {
    /**
     * The position of each name is the index that fromJson's when branches test, so reordering or
     * inserting names shifts every branch after it. Matching is exact and case-sensitive.
     * "consentBinary" is camelCase and the other keys are not. "notificationlist" feeds
     * notifications and "fields" feeds signupErrors.
     */
    private val options = JsonReader.Options.of(
        "member",
        "analytics",
        "notificationlist",
        "has_set_rgpd",
        "is_infinity_eligible",
        "consentaction",
        "consentsection",
        "consentexpiration",
        "consentBinary",
        "fields"
    )

    /**
     * The string argument only labels the field for Moshi. The JSON key read or written is set by
     * the options table and by toJson.
     */
    private val nullableMemberAdapter = moshi.adapter<Member?>(Member::class.java, emptySet(), "member")
    private val nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java
        ),
        emptySet(),
        "analytics"
    )
    private val nullableListOfNotificationsSaleAdapter =
        moshi.adapter<List<NotificationsSale>?>(
            Types.newParameterizedType(List::class.java, NotificationsSale::class.java),
            emptySet(),
            "notifications"
        )
    /**
     * Uses the boxed Boolean type so a JSON null becomes Kotlin null instead of failing. Both
     * has_set_rgpd and is_infinity_eligible share this one adapter.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "hasSetRGPD"
    )
    /**
     * Shared by the consentaction and consentBinary keys.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "consentAction"
    )
    private val nullableListOfConsentSectionAdapter =
        moshi.adapter<List<ConsentSection>?>(
            Types.newParameterizedType(List::class.java, ConsentSection::class.java),
            emptySet(),
            "consentSections"
        )
    private val nullableConsentExpirationAdapter = moshi.adapter<ConsentExpiration?>(
        ConsentExpiration::class.java,
        emptySet(),
        "consentExpiration"
    )
    private val nullableListOfFormErrorAdapter = moshi.adapter<List<FormError>?>(
        Types.newParameterizedType(List::class.java, FormError::class.java),
        emptySet(),
        "signupErrors"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Connect)"

    /**
     * Every field starts as null. A key that is absent, or present with a JSON null, leaves its
     * field null in the result.
     */
    override fun fromJson(reader: JsonReader): Connect {
        reader.beginObject()
        var member: Member? = null
        var analytics: Map<String, String>? = null
        var notifications: List<NotificationsSale>? = null
        var hasSetRGPD: Boolean? = null
        var isInfinityEligible: Boolean? = null
        var consentAction: String? = null
        var consentSections: List<ConsentSection>? = null
        var consentExpiration: ConsentExpiration? = null
        var consentBinary: String? = null
        var signupErrors: List<FormError>? = null
        // Each name/value pair is handled once. If a key repeats, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    member = nullableMemberAdapter.fromJson(reader)
                }
                1 -> {
                    analytics = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                2 -> {
                    notifications = nullableListOfNotificationsSaleAdapter.fromJson(reader)
                }
                3 -> {
                    hasSetRGPD = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    isInfinityEligible = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    consentAction = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    consentSections = nullableListOfConsentSectionAdapter.fromJson(reader)
                }
                7 -> {
                    consentExpiration = nullableConsentExpirationAdapter.fromJson(reader)
                }
                8 -> {
                    consentBinary = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    signupErrors = nullableListOfFormErrorAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It fails if the reader is not at the end of this object.
        reader.endObject()
        return Connect(
            member,
            analytics,
            notifications,
            hasSetRGPD,
            isInfinityEligible,
            consentAction,
            consentSections,
            consentExpiration,
            consentBinary,
            signupErrors
        )
    }

    /**
     * Writes a name for every property, even null ones. Whether a null is actually emitted depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Connect?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member")
        nullableMemberAdapter.toJson(writer, value.member)
        writer.name("analytics")
        nullableMapOfStringStringAdapter.toJson(writer, value.analytics)
        writer.name("notificationlist")
        nullableListOfNotificationsSaleAdapter.toJson(writer, value.notifications)
        writer.name("has_set_rgpd")
        nullableBooleanAdapter.toJson(writer, value.hasSetRGPD)
        writer.name("is_infinity_eligible")
        nullableBooleanAdapter.toJson(writer, value.isInfinityEligible)
        writer.name("consentaction")
        nullableStringAdapter.toJson(writer, value.consentAction)
        writer.name("consentsection")
        nullableListOfConsentSectionAdapter.toJson(writer, value.consentSections)
        writer.name("consentexpiration")
        nullableConsentExpirationAdapter.toJson(writer, value.consentExpiration)
        writer.name("consentBinary")
        nullableStringAdapter.toJson(writer, value.consentBinary)
        writer.name("fields")
        nullableListOfFormErrorAdapter.toJson(writer, value.signupErrors)
        writer.endObject()
    }
}
