/*
 * Converts Sale objects to and from JSON with Moshi, mapping the wire keys listed in options to
 * Sale's properties. At construction it asks the Moshi instance for one delegate adapter per
 * distinct value type, and every field of that type shares it, so nine media-list fields use a
 * single list adapter. fromJson collects each known key into a local, skips unknown keys and then
 * builds the Sale. toJson writes the same keys back in a fixed order, so its output can be read
 * again by fromJson.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Sale].
 */
class SaleJsonAdapter(moshi: Moshi) : JsonAdapter<Sale>() {
  /**
   * The position of each name is the index selectName returns, so this order must stay in step
   * with the when branches in fromJson; for example "brandid" sits at index 9 and lands in
   * brandid. Several keys differ from the property they fill, such as "saleid" for id, "gridhome"
   * for gridHome and "mecawaps" for mecaWapsSlot.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("saleid",
      "name", "action", "categories", "filters", "pictos", "brand", "brandvphome",
      "sharehome", "brandid", "home", "gridhome", "flashhome", "vphome", "template",
      "begin", "end", "disclaimer", "baseline", "analytics", "pellet", "mecawaps",
      "salefilters", "pictosdb", "storytelling", "expiration", "favorite", "favoriteDate",
      "notification")

  /**
   * Shared by id and brandid; the boxed Long type lets a JSON null come back as null instead of
   * failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Reused for every plain text field: name, action, begin, end, baseline, mecawaps and
   * storytelling.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
      emptySet(), "categories")

  private val nullableListOfFilterAdapter: JsonAdapter<List<Filter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(),
      "filters")

  /**
   * One adapter serves all nine fields that hold a list of Media.
   */
  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
      "pictos")

  private val nullableListOfGridMediaAdapter: JsonAdapter<List<GridMedia>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GridMedia::class.java),
      emptySet(), "gridHome")

  private val nullableTemplateAdapter: JsonAdapter<Template?> =
      moshi.adapter(Template::class.java, emptySet(), "template")

  private val nullableDisclaimerAdapter: JsonAdapter<Disclaimer?> =
      moshi.adapter(Disclaimer::class.java, emptySet(), "disclaimer")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "analytics")

  private val nullablePelletAdapter: JsonAdapter<Pellet?> =
      moshi.adapter(Pellet::class.java, emptySet(), "pellet")

  /**
   * Uses the boxed Int element type to match the List<Int> that the salefilters key decodes into.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "saleFilters")

  /**
   * Built from the primitive long class, so unlike nullableLongAdapter it does not accept a JSON
   * null; used for expiration and favoriteDate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expiration")

  /**
   * Primitive boolean adapter used for favorite and notification.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "favorite")

  /**
   * Reads one JSON object in a single pass; if a key appears twice, the later value wins because
   * each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): Sale {
    reader.beginObject()
    // Every local starts null so that an absent key can be told apart from one that was read.
    var id: Long? = null
    var name: String? = null
    var action: String? = null
    var categories: List<Category>? = null
    var filters: List<Filter>? = null
    var pictos: List<Media>? = null
    var brand: List<Media>? = null
    var brandvphome: List<Media>? = null
    var sharehome: List<Media>? = null
    var brandid: Long? = null
    var home: List<Media>? = null
    var gridHome: List<GridMedia>? = null
    var flashHome: List<Media>? = null
    var vphome: List<Media>? = null
    var template: Template? = null
    var begin: String? = null
    var end: String? = null
    var disclaimer: Disclaimer? = null
    var baseline: String? = null
    var analytics: Map<String, String>? = null
    var pellet: Pellet? = null
    var mecaWapsSlot: String? = null
    var saleFilters: List<Int>? = null
    var pictosdb: List<Media>? = null
    var storytelling: String? = null
    var expiration: Long? = null
    var favorite: Boolean? = null
    var favoriteDate: Long? = null
    var notification: Boolean? = null
    // selectName matches the key against options and returns its index, or -1 for a key that is
    // not in the list.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> action = nullableStringAdapter.fromJson(reader)
        3 -> categories = nullableListOfCategoryAdapter.fromJson(reader)
        4 -> filters = nullableListOfFilterAdapter.fromJson(reader)
        5 -> pictos = nullableListOfMediaAdapter.fromJson(reader)
        6 -> brand = nullableListOfMediaAdapter.fromJson(reader)
        7 -> brandvphome = nullableListOfMediaAdapter.fromJson(reader)
        8 -> sharehome = nullableListOfMediaAdapter.fromJson(reader)
        9 -> brandid = nullableLongAdapter.fromJson(reader)
        10 -> home = nullableListOfMediaAdapter.fromJson(reader)
        11 -> gridHome = nullableListOfGridMediaAdapter.fromJson(reader)
        12 -> flashHome = nullableListOfMediaAdapter.fromJson(reader)
        13 -> vphome = nullableListOfMediaAdapter.fromJson(reader)
        14 -> template = nullableTemplateAdapter.fromJson(reader)
        15 -> begin = nullableStringAdapter.fromJson(reader)
        16 -> end = nullableStringAdapter.fromJson(reader)
        17 -> disclaimer = nullableDisclaimerAdapter.fromJson(reader)
        18 -> baseline = nullableStringAdapter.fromJson(reader)
        19 -> analytics = nullableMapOfStringStringAdapter.fromJson(reader)
        20 -> pellet = nullablePelletAdapter.fromJson(reader)
        21 -> mecaWapsSlot = nullableStringAdapter.fromJson(reader)
        22 -> saleFilters = nullableListOfIntAdapter.fromJson(reader)
        23 -> pictosdb = nullableListOfMediaAdapter.fromJson(reader)
        24 -> storytelling = nullableStringAdapter.fromJson(reader)
        // From here on the four keys are read with the primitive adapters, and an explicit JSON
        // null is rejected with unexpectedNull, which names the property and the reader's path; a
        // missing key just leaves the local null.
        25 -> {
          expiration = longAdapter.fromJson(reader)
          if (expiration == null) {
            throw Util.unexpectedNull("expiration", "expiration", reader)
          }
        }
        26 -> {
          favorite = booleanAdapter.fromJson(reader)
          if (favorite == null) {
            throw Util.unexpectedNull("favorite", "favorite", reader)
          }
        }
        27 -> {
          favoriteDate = longAdapter.fromJson(reader)
          if (favoriteDate == null) {
            throw Util.unexpectedNull("favoriteDate", "favoriteDate", reader)
          }
        }
        28 -> {
          notification = booleanAdapter.fromJson(reader)
          if (notification == null) {
            throw Util.unexpectedNull("notification", "notification", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a nested object or array whole, so an unknown structured field is
          // ignored without error and the reader stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object for the caller.
    reader.endObject()
    // Only these properties go through the constructor; the four read with primitive adapters are
    // set afterwards in apply.
    return Sale(
        id = id,
        name = name,
        action = action,
        categories = categories,
        filters = filters,
        pictos = pictos,
        brand = brand,
        brandvphome = brandvphome,
        sharehome = sharehome,
        brandid = brandid,
        home = home,
        gridHome = gridHome,
        flashHome = flashHome,
        vphome = vphome,
        template = template,
        begin = begin,
        end = end,
        disclaimer = disclaimer,
        baseline = baseline,
        analytics = analytics,
        pellet = pellet,
        mecaWapsSlot = mecaWapsSlot,
        saleFilters = saleFilters,
        pictosdb = pictosdb,
        storytelling = storytelling
    ).apply {
      // The elvis keeps Sale's own initial value when the key was absent; a payload without
      // "favorite" leaves favorite as Sale sets it, while "favorite": true replaces it.
      this.expiration = expiration ?: this.expiration
      this.favorite = favorite ?: this.favorite
      this.favoriteDate = favoriteDate ?: this.favoriteDate
      this.notification = notification ?: this.notification
    }
  }

  /**
   * Writes every property under the same key fromJson reads, so the output round-trips; whether
   * null values are emitted or their names dropped is decided by the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: Sale?) {
    // The adapter itself is not null-safe, so callers writing a possibly null Sale must wrap it
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("saleid")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("categories")
    nullableListOfCategoryAdapter.toJson(writer, value_.categories)
    writer.name("filters")
    nullableListOfFilterAdapter.toJson(writer, value_.filters)
    writer.name("pictos")
    nullableListOfMediaAdapter.toJson(writer, value_.pictos)
    writer.name("brand")
    nullableListOfMediaAdapter.toJson(writer, value_.brand)
    writer.name("brandvphome")
    nullableListOfMediaAdapter.toJson(writer, value_.brandvphome)
    writer.name("sharehome")
    nullableListOfMediaAdapter.toJson(writer, value_.sharehome)
    writer.name("brandid")
    nullableLongAdapter.toJson(writer, value_.brandid)
    writer.name("home")
    nullableListOfMediaAdapter.toJson(writer, value_.home)
    writer.name("gridhome")
    nullableListOfGridMediaAdapter.toJson(writer, value_.gridHome)
    writer.name("flashhome")
    nullableListOfMediaAdapter.toJson(writer, value_.flashHome)
    writer.name("vphome")
    nullableListOfMediaAdapter.toJson(writer, value_.vphome)
    writer.name("template")
    nullableTemplateAdapter.toJson(writer, value_.template)
    writer.name("begin")
    nullableStringAdapter.toJson(writer, value_.begin)
    writer.name("end")
    nullableStringAdapter.toJson(writer, value_.end)
    writer.name("disclaimer")
    nullableDisclaimerAdapter.toJson(writer, value_.disclaimer)
    writer.name("baseline")
    nullableStringAdapter.toJson(writer, value_.baseline)
    writer.name("analytics")
    nullableMapOfStringStringAdapter.toJson(writer, value_.analytics)
    writer.name("pellet")
    nullablePelletAdapter.toJson(writer, value_.pellet)
    writer.name("mecawaps")
    nullableStringAdapter.toJson(writer, value_.mecaWapsSlot)
    writer.name("salefilters")
    nullableListOfIntAdapter.toJson(writer, value_.saleFilters)
    writer.name("pictosdb")
    nullableListOfMediaAdapter.toJson(writer, value_.pictosdb)
    writer.name("storytelling")
    nullableStringAdapter.toJson(writer, value_.storytelling)
    writer.name("expiration")
    longAdapter.toJson(writer, value_.expiration)
    writer.name("favorite")
    booleanAdapter.toJson(writer, value_.favorite)
    writer.name("favoriteDate")
    longAdapter.toJson(writer, value_.favoriteDate)
    writer.name("notification")
    booleanAdapter.toJson(writer, value_.notification)
    writer.endObject()
  }

  /**
   * Identifies this adapter when it is printed, for example in debugging output.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(Sale)"
  }
}
