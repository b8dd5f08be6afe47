/*
 * Converts between a JSON object and Config with Moshi, reading and writing twenty-six fixed keys.
 * fromJson walks the object once. It matches each key against the options table by position,
 * decodes the value with one of ten shared nullable adapters built in the constructor, and then
 * passes every collected value to the Config constructor in one call. toJson writes the same keys
 * in the same order, so a written Config reads back with the same values. Absent keys, unknown
 * keys and JSON nulls all leave the matching property null rather than failing.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Holds no per-call state, so one instance can serve every read and write; all changing values
 * live in fromJson's local variables.
 */
class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {

    /**
     * Position in this list is the contract with fromJson, because selectName returns the index of
     * the matched key, so inserting a key anywhere but the end shifts every later branch. Keys
     * match exactly, so "allowGeolocV2" and "privacyPolicy" keep their capitals. Several keys
     * differ from their property: "backgroundlogin" fills backgrounds and "webviewdomains" fills
     * cookiesWhitelist.
     */
    private val options = JsonReader.Options.of(
        "backgroundlogin", "tutoriel", "disabledmpgeoloc", "disableinauth", "disablecedexis",
        "disabledynatrace", "disableoptimizely", "disablecrashlytics", "disableapteligent",
        "disablecontentsquare", "disablegmap", "disableplaces", "securedservices", "irlwapspage",
        "allowGeolocV2", "cartnotificationstimer", "externaldomains", "featureflags", "faq", "privacyPolicy",
        "fixedtemplatesorder", "webviewdomains", "webviewloaderdomains", "subscribe_infos_link",
        "background_onboarding", "regex"
    )

    /**
     * Each delegate adapter is resolved once here and reused for every call; the third argument is
     * only a field name for Moshi's lookup errors, so it need not match any JSON key.
     */
    private val nullableListOfMediaAdapter = moshi.adapter<List<Media>?>(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(), "backgrounds")
    /**
     * Nested parameterized type: [["a","b"],["c"]] decodes to a list of two string lists.
     */
    private val nullableListOfListOfStringAdapter = moshi.adapter<List<List<String>>?>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "tutoriel")
    /**
     * javaObjectType gives the boxed java.lang.Boolean, which lets the adapter return null for a
     * JSON null; this single adapter serves all eleven Boolean properties.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "disableDmpGeoloc")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "securedServices")
    /**
     * Shared by irlWapsPage and cartNotificationsTimer; a fractional value such as 1.5 makes the
     * reader throw instead of truncating.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "irlWapsPage")
    /**
     * Map keys come from the member names of the JSON object, so {"x":true} yields a one-entry map
     * from "x" to true.
     */
    private val nullableMapOfStringBooleanAdapter = moshi.adapter<Map<String, Boolean>?>(Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType), emptySet(), "featureFlags")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "faq")
    private val nullableListOfIntAdapter = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "fixedTemplatesOrder")
    private val nullableMediaAdapter = moshi.adapter<Media?>(Media::class.java, emptySet(), "backgroundOnboarding")
    private val nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "regex")

    /**
     * Returns the same fixed label for every instance, naming the class this adapter handles.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter").append('(').append("Config").append(')') }

    /**
     * Expects the reader at the start of an object and leaves it just past that object's closing
     * brace.
     */
    override fun fromJson(reader: JsonReader): Config {
        // Every property starts null, so a key missing from the input reaches Config as null.
        var backgrounds: List<Media>? = null
        var tutoriel: List<List<String>>? = null
        var disableDmpGeoloc: Boolean? = null
        var disableInAuth: Boolean? = null
        var disableCedexis: Boolean? = null
        var disableDynatrace: Boolean? = null
        var disableOptimizely: Boolean? = null
        var disableCrashlytics: Boolean? = null
        var disableCrittercism: Boolean? = null
        var disableContentSquare: Boolean? = null
        var disableGoogleMap: Boolean? = null
        var disableGooglePlaces: Boolean? = null
        var securedServices: List<String>? = null
        var irlWapsPage: Int? = null
        var allowGeoloc: Boolean? = null
        var cartNotificationsTimer: Int? = null
        var externalDomains: List<String>? = null
        var featureFlags: Map<String, Boolean>? = null
        var faq: String? = null
        var privacyPolicy: String? = null
        var fixedTemplatesOrder: List<Int>? = null
        var cookiesWhitelist: List<String>? = null
        var webViewLoaderWhitelist: List<String>? = null
        var subscribeInfosLink: String? = null
        var backgroundOnboarding: Media? = null
        var regex: Map<String, String>? = null

        reader.beginObject()
        // Each pass consumes one name and its value. A repeated key overwrites the earlier value:
        // {"faq":"f","x":1,"faq":"g"} ends with faq = "g", and x is skipped.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> backgrounds = this@ConfigJsonAdapter.nullableListOfMediaAdapter.fromJson(reader)
            1 -> tutoriel = this@ConfigJsonAdapter.nullableListOfListOfStringAdapter.fromJson(reader)
            // Boolean keys accept true, false or null; a quoted "true" makes the delegate throw.
            2 -> disableDmpGeoloc = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            3 -> disableInAuth = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            4 -> disableCedexis = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            5 -> disableDynatrace = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            6 -> disableOptimizely = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            7 -> disableCrashlytics = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            8 -> disableCrittercism = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            9 -> disableContentSquare = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            10 -> disableGoogleMap = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            11 -> disableGooglePlaces = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            12 -> securedServices = this@ConfigJsonAdapter.nullableListOfStringAdapter.fromJson(reader)
            13 -> irlWapsPage = this@ConfigJsonAdapter.nullableIntAdapter.fromJson(reader)
            14 -> allowGeoloc = this@ConfigJsonAdapter.nullableBooleanAdapter.fromJson(reader)
            15 -> cartNotificationsTimer = this@ConfigJsonAdapter.nullableIntAdapter.fromJson(reader)
            16 -> externalDomains = this@ConfigJsonAdapter.nullableListOfStringAdapter.fromJson(reader)
            17 -> featureFlags = this@ConfigJsonAdapter.nullableMapOfStringBooleanAdapter.fromJson(reader)
            18 -> faq = this@ConfigJsonAdapter.nullableStringAdapter.fromJson(reader)
            19 -> privacyPolicy = this@ConfigJsonAdapter.nullableStringAdapter.fromJson(reader)
            20 -> fixedTemplatesOrder = this@ConfigJsonAdapter.nullableListOfIntAdapter.fromJson(reader)
            21 -> cookiesWhitelist = this@ConfigJsonAdapter.nullableListOfStringAdapter.fromJson(reader)
            22 -> webViewLoaderWhitelist = this@ConfigJsonAdapter.nullableListOfStringAdapter.fromJson(reader)
            23 -> subscribeInfosLink = this@ConfigJsonAdapter.nullableStringAdapter.fromJson(reader)
            24 -> backgroundOnboarding = this@ConfigJsonAdapter.nullableMediaAdapter.fromJson(reader)
            25 -> regex = this@ConfigJsonAdapter.nullableMapOfStringStringAdapter.fromJson(reader)
            -1 -> {// Unknown name, skip it.
                // selectName leaves an unmatched name unread, so the name must be skipped before
                // the value; skipValue then discards a nested array or object whole.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow Config's constructor parameters.
        return Config(backgrounds, tutoriel, disableDmpGeoloc, disableInAuth, disableCedexis, disableDynatrace, disableOptimizely, disableCrashlytics, disableCrittercism, disableContentSquare, disableGoogleMap, disableGooglePlaces, securedServices, irlWapsPage, allowGeoloc, cartNotificationsTimer, externalDomains, featureFlags, faq, privacyPolicy, fixedTemplatesOrder, cookiesWhitelist, webViewLoaderWhitelist, subscribeInfosLink, backgroundOnboarding, regex)
    }

    /**
     * Writes every property under the same key fromJson reads, in the order of the options table.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        // A null Config is rejected here; callers that need a JSON null wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // A name is written before each value even when the property is null; whether that pair
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("backgroundlogin")
        this@ConfigJsonAdapter.nullableListOfMediaAdapter.toJson(writer, value_.backgrounds)
        writer.name("tutoriel")
        this@ConfigJsonAdapter.nullableListOfListOfStringAdapter.toJson(writer, value_.tutoriel)
        writer.name("disabledmpgeoloc")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableDmpGeoloc)
        writer.name("disableinauth")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableInAuth)
        writer.name("disablecedexis")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableCedexis)
        writer.name("disabledynatrace")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableDynatrace)
        writer.name("disableoptimizely")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableOptimizely)
        writer.name("disablecrashlytics")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableCrashlytics)
        // The key "disableapteligent" carries disableCrittercism, mirroring index 8 in fromJson.
        writer.name("disableapteligent")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableCrittercism)
        writer.name("disablecontentsquare")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableContentSquare)
        writer.name("disablegmap")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableGoogleMap)
        writer.name("disableplaces")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.disableGooglePlaces)
        writer.name("securedservices")
        this@ConfigJsonAdapter.nullableListOfStringAdapter.toJson(writer, value_.securedServices)
        writer.name("irlwapspage")
        this@ConfigJsonAdapter.nullableIntAdapter.toJson(writer, value_.irlWapsPage)
        writer.name("allowGeolocV2")
        this@ConfigJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.allowGeoloc)
        writer.name("cartnotificationstimer")
        this@ConfigJsonAdapter.nullableIntAdapter.toJson(writer, value_.cartNotificationsTimer)
        writer.name("externaldomains")
        this@ConfigJsonAdapter.nullableListOfStringAdapter.toJson(writer, value_.externalDomains)
        writer.name("featureflags")
        this@ConfigJsonAdapter.nullableMapOfStringBooleanAdapter.toJson(writer, value_.featureFlags)
        writer.name("faq")
        this@ConfigJsonAdapter.nullableStringAdapter.toJson(writer, value_.faq)
        writer.name("privacyPolicy")
        this@ConfigJsonAdapter.nullableStringAdapter.toJson(writer, value_.privacyPolicy)
        writer.name("fixedtemplatesorder")
        this@ConfigJsonAdapter.nullableListOfIntAdapter.toJson(writer, value_.fixedTemplatesOrder)
        writer.name("webviewdomains")
        // The key "webviewdomains" carries cookiesWhitelist, matching index 21 when read back.
        this@ConfigJsonAdapter.nullableListOfStringAdapter.toJson(writer, value_.cookiesWhitelist)
        writer.name("webviewloaderdomains")
        this@ConfigJsonAdapter.nullableListOfStringAdapter.toJson(writer, value_.webViewLoaderWhitelist)
        writer.name("subscribe_infos_link")
        this@ConfigJsonAdapter.nullableStringAdapter.toJson(writer, value_.subscribeInfosLink)
        writer.name("background_onboarding")
        this@ConfigJsonAdapter.nullableMediaAdapter.toJson(writer, value_.backgroundOnboarding)
        writer.name("regex")
        this@ConfigJsonAdapter.nullableMapOfStringStringAdapter.toJson(writer, value_.regex)
        writer.endObject()
    }
}
