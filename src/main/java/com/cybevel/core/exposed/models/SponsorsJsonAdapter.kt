/*
 * Converts Sponsors to and from JSON with Moshi, mapping each lowercase JSON key to one
 * constructor property. Reading walks the object once and matches each key by its index in
 * options. Each value is decoded with a per-type delegate adapter built in the constructor, and
 * the Sponsors is created only after endObject. Writing emits all fifteen keys in a fixed order
 * through the same delegates. The options order, the when indices and the constructor argument
 * order must stay in step.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SponsorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sponsors>() {

    /**
     * The order of keys here fixes the index that selectName returns; for example "code" is at
     * position 7, so case 7 in fromJson must assign code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baamount",
            "baavailabledelay",
            "babonusamount",
            "babonusamountmini",
            "basponsoramount",
            "basponsoramountmini",
            "batotal",
            "code",
            "hasba",
            "hassponsor",
            "invitations",
            "nbbabonus",
            "sponsoreddetails",
            "sponsoredinvitations",
            "sponsornumber")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "baAmount")

    /**
     * One adapter serves all eight Int? fields; the last argument is a property name passed to
     * Moshi, not a JSON key.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numberDayBaValid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasBa")

    /**
     * The element type is built with Types.newParameterizedType because List<Invitation> loses its
     * type argument through erasure.
     */
    private val nullableListOfInvitationAdapter: JsonAdapter<List<Invitation>?> = moshi.adapter<List<Invitation>?>(Types.newParameterizedType(
            List::class.java, Invitation::class.java), emptySet(), "invitations")

    private val nullableListOfSponsoredDetailAdapter: JsonAdapter<List<SponsoredDetail>?> = moshi.adapter<List<SponsoredDetail>?>(Types.newParameterizedType(
            List::class.java, SponsoredDetail::class.java), emptySet(), "sponsoredDetails")

    /**
     * sponsoredinvitations decodes as a single SponsoredDetail object, unlike sponsoreddetails,
     * which is a list.
     */
    private val nullableSponsoredDetailAdapter: JsonAdapter<SponsoredDetail?> = moshi.adapter(SponsoredDetail::class.java, emptySet(), "sponsoredInvitations")

    override fun fromJson(reader: JsonReader): Sponsors {
        // Each local starts null, so a key absent from the input leaves its property null; if a
        // key appears twice, the last value wins.
        var baAmount: Double? = null
        var numberDayBaValid: Int? = null
        var baBonus: Int? = null
        var minimumBaBonusValid: Int? = null
        var baSponsor: Int? = null
        var minimumBaSponsorValid: Int? = null
        var totalBa: Int? = null
        var code: String? = null
        var hasBa: Boolean? = null
        var hasSponsored: Boolean? = null
        var invitations: List<Invitation>? = null
        var nbBaBonus: Int? = null
        var sponsoredDetails: List<SponsoredDetail>? = null
        var sponsoredInvitations: SponsoredDetail? = null
        var sponsoredNumber: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"code":"X","foo":1}, "code" selects 7 and sets code to "X", "foo" gives -1 and
            // is skipped, and the other fourteen properties stay null.
            when (reader.selectName(options)) {
                0 -> baAmount = nullableDoubleAdapter.fromJson(reader)
                1 -> numberDayBaValid = nullableIntAdapter.fromJson(reader)
                2 -> baBonus = nullableIntAdapter.fromJson(reader)
                3 -> minimumBaBonusValid = nullableIntAdapter.fromJson(reader)
                4 -> baSponsor = nullableIntAdapter.fromJson(reader)
                5 -> minimumBaSponsorValid = nullableIntAdapter.fromJson(reader)
                6 -> totalBa = nullableIntAdapter.fromJson(reader)
                7 -> code = nullableStringAdapter.fromJson(reader)
                8 -> hasBa = nullableBooleanAdapter.fromJson(reader)
                9 -> hasSponsored = nullableBooleanAdapter.fromJson(reader)
                10 -> invitations = nullableListOfInvitationAdapter.fromJson(reader)
                11 -> nbBaBonus = nullableIntAdapter.fromJson(reader)
                12 -> sponsoredDetails = nullableListOfSponsoredDetailAdapter.fromJson(reader)
                13 -> sponsoredInvitations = nullableSponsoredDetailAdapter.fromJson(reader)
                14 -> sponsoredNumber = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the Sponsors declaration order; swapping two
        // Int? values would still compile but would mix up fields.
        return Sponsors(baAmount,numberDayBaValid,baBonus,minimumBaBonusValid,baSponsor,minimumBaSponsorValid,totalBa,code,hasBa,hasSponsored,invitations,nbBaBonus,sponsoredDetails,sponsoredInvitations
                ,sponsoredNumber)
    }

    override fun toJson(writer: JsonWriter, value_: Sponsors?) {
        // A null Sponsors cannot be written as an object; callers that need null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baamount")
        // Null properties are handed to the nullable delegates; whether the key then appears with
        // null or is dropped depends on the writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value_.baAmount)
        writer.name("baavailabledelay")
        nullableIntAdapter.toJson(writer, value_.numberDayBaValid)
        writer.name("babonusamount")
        nullableIntAdapter.toJson(writer, value_.baBonus)
        writer.name("babonusamountmini")
        nullableIntAdapter.toJson(writer, value_.minimumBaBonusValid)
        writer.name("basponsoramount")
        nullableIntAdapter.toJson(writer, value_.baSponsor)
        writer.name("basponsoramountmini")
        nullableIntAdapter.toJson(writer, value_.minimumBaSponsorValid)
        writer.name("batotal")
        nullableIntAdapter.toJson(writer, value_.totalBa)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("hasba")
        nullableBooleanAdapter.toJson(writer, value_.hasBa)
        writer.name("hassponsor")
        nullableBooleanAdapter.toJson(writer, value_.hasSponsored)
        writer.name("invitations")
        nullableListOfInvitationAdapter.toJson(writer, value_.invitations)
        writer.name("nbbabonus")
        nullableIntAdapter.toJson(writer, value_.nbBaBonus)
        writer.name("sponsoreddetails")
        nullableListOfSponsoredDetailAdapter.toJson(writer, value_.sponsoredDetails)
        writer.name("sponsoredinvitations")
        nullableSponsoredDetailAdapter.toJson(writer, value_.sponsoredInvitations)
        writer.name("sponsornumber")
        nullableIntAdapter.toJson(writer, value_.sponsoredNumber)
        writer.endObject()
    }

    /**
     * 43 is only the builder's starting capacity; the result is "GeneratedJsonAdapter(Sponsors)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("Sponsors").append(')') }
}
