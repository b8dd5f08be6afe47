/*
 * Converts between JSON objects and Grid values with Moshi, mapping eight snake_case keys onto the
 * Grid constructor arguments. The constructor gets one delegate adapter per property type from the
 * shared Moshi instance. Both fromJson and toJson route each property through its delegate, so
 * nested templates, media, links, blocks, universe and analytics are parsed by their own adapters.
 * Reading accepts missing, unknown and reordered keys, while writing always emits the eight keys
 * in one fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Grid JSON Adapter.
 */
internal class GridJsonAdapter(moshi: Moshi) : JsonAdapter<Grid>() {
  /**
   * The position of each key here is its branch number in fromJson, so inserting or reordering a
   * key means renumbering the when branches; for example "show_logo" is index 3 and fills
   * showLogo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "template", "title", "show_logo", "navigation_links", "blocks", "universe",
      "analytics")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableGridTemplateAdapter: JsonAdapter<GridTemplate?> =
      moshi.adapter(GridTemplate::class.java, emptySet(), "template")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "title")

  /**
   * javaObjectType requests the boxed Boolean adapter, so a JSON null reads back as null rather
   * than failing as a primitive boolean would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showLogo")

  private val nullableListOfNavigationLinkAdapter: JsonAdapter<List<NavigationLink>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NavigationLink::class.java),
          emptySet(), "navigationLinks")

  private val nullableListOfGridBlockAdapter: JsonAdapter<List<GridBlock>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GridBlock::class.java),
          emptySet(), "blocks")

  private val nullableUniverseV2Adapter: JsonAdapter<UniverseV2?> =
      moshi.adapter(UniverseV2::class.java, emptySet(), "universe")

  private val nullableHomeTrackingAdapter: JsonAdapter<HomeTracking?> =
      moshi.adapter(HomeTracking::class.java, emptySet(), "analytics")

  override fun toString(): String = "GeneratedJsonAdapter(Grid)"

  override fun fromJson(reader: JsonReader): Grid {
    // Each property starts null and is only overwritten when its key appears, so an absent key
    // gives a null property and a repeated key keeps the last value read.
    var mId: String? = null
    var mTemplate: GridTemplate? = null
    var mTitle: Media? = null
    var mShowLogo: Boolean? = null
    var mNavigationLinks: List<NavigationLink>? = null
    var mBlocks: List<GridBlock>? = null
    var mUniverse: UniverseV2? = null
    var mAnalytics: HomeTracking? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          mTemplate = nullableGridTemplateAdapter.fromJson(reader)
        }
        2 -> {
          mTitle = nullableMediaAdapter.fromJson(reader)
        }
        3 -> {
          mShowLogo = nullableBooleanAdapter.fromJson(reader)
        }
        4 -> {
          mNavigationLinks = nullableListOfNavigationLinkAdapter.fromJson(reader)
        }
        5 -> {
          mBlocks = nullableListOfGridBlockAdapter.fromJson(reader)
        }
        6 -> {
          mUniverse = nullableUniverseV2Adapter.fromJson(reader)
        }
        7 -> {
          mAnalytics = nullableHomeTrackingAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName returns -1 without consuming an unmatched name, so both the name and its
          // whole value must be skipped; for {"id":"a","extra":{"x":1}} only id is kept.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Grid(
        mId,
        mTemplate,
        mTitle,
        mShowLogo,
        mNavigationLinks,
        mBlocks,
        mUniverse,
        mAnalytics)
  }

  /**
   * Keys are written in the same order as options; a null property is still handed to its
   * delegate, and the writer's serializeNulls setting decides whether that pair appears.
   */
  override fun toJson(writer: JsonWriter, value_: Grid?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("template")
    nullableGridTemplateAdapter.toJson(writer, value_.template)
    writer.name("title")
    nullableMediaAdapter.toJson(writer, value_.title)
    writer.name("show_logo")
    nullableBooleanAdapter.toJson(writer, value_.showLogo)
    writer.name("navigation_links")
    nullableListOfNavigationLinkAdapter.toJson(writer, value_.navigationLinks)
    writer.name("blocks")
    nullableListOfGridBlockAdapter.toJson(writer, value_.blocks)
    writer.name("universe")
    nullableUniverseV2Adapter.toJson(writer, value_.universe)
    writer.name("analytics")
    nullableHomeTrackingAdapter.toJson(writer, value_.analytics)
    writer.endObject()
  }
}
