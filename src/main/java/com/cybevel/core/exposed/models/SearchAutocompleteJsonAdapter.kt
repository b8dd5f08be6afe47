/*
 * Reads and writes the SearchAutocomplete response object, handing nested values to adapters taken
 * from the Moshi instance passed in. fromJson collects the sort, the answer count, the suggestion
 * list and the product list into locals, then builds the object after endObject. toJson emits the
 * same four keys. The JSON key miniproducts maps to the products property, so the options table
 * and toJson must both keep that spelling.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.util.Objects

class SearchAutocompleteJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAutocomplete>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order and must stay in step with the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sort", "returned_answers_count",
            "answers", "miniproducts")

    private val nullableSelectedSortAdapter: JsonAdapter<SelectedSort?> = moshi.adapter(SelectedSort::class.java,
            emptySet(), "sort")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "returnedAnswersCount")

    /**
     * The list adapters are built from a parameterized List type, so each element is read and
     * written through Moshi's adapter for SearchAutocompleteItem or ProductSearch.
     */
    private val nullableListOfSearchAutocompleteItemAdapter: JsonAdapter<List<SearchAutocompleteItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchAutocompleteItem::class.java),
                    emptySet(), "answers")

    private val nullableListOfProductSearchAdapter: JsonAdapter<List<ProductSearch>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductSearch::class.java), emptySet(),
                    "products")

    override fun fromJson(reader: JsonReader): SearchAutocomplete {
        reader.beginObject()
        var sort: SelectedSort? = null
        var returnedAnswers: Int? = null
        var answers: List<SearchAutocompleteItem>? = null
        var products: List<ProductSearch>? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, a later duplicate overwrites an
            // earlier one, and absent keys stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sort = nullableSelectedSortAdapter.fromJson(reader)
                1 -> returnedAnswers = nullableIntAdapter.fromJson(reader)
                2 -> answers = nullableListOfSearchAutocompleteItemAdapter.fromJson(reader)
                3 -> products = nullableListOfProductSearchAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so they must match the constructor's parameter order of
        // sort, count, answers and products.
        return SearchAutocomplete(sort, returnedAnswers, answers, products)
    }

    override fun toJson(writer: JsonWriter, value_: SearchAutocomplete?) {
        // Passing null throws NullPointerException; a nullable value has to go through nullSafe.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sort")
        nullableSelectedSortAdapter.toJson(writer, value_!!.sort)
        writer.name("returned_answers_count")
        nullableIntAdapter.toJson(writer, value_.returnedAnswersCount)
        writer.name("answers")
        nullableListOfSearchAutocompleteItemAdapter.toJson(writer, value_.answers)
        writer.name("miniproducts")
        nullableListOfProductSearchAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchAutocomplete)"
    }
}
