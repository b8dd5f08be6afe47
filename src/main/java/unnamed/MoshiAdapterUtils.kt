package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * What the generated adapters call for their field adapters: `moshi.adapter(type, emptySet(), fieldName)`.
 * [expression] is the source text of that call, kept by the generated code for its null check.
 */
object MoshiAdapterUtils {
    fun <T> createAdapter(moshi: Moshi, type: Type, fieldName: String, expression: String): JsonAdapter<T> =
        moshi.adapter(type, emptySet(), fieldName)
}

/** The same for parameterized types (lists, maps) built with Moshi's `Types`. */
object ParameterizedAdapterFactory {
    fun <T> createAdapter(moshi: Moshi, type: Type, fieldName: String, expression: String): JsonAdapter<T> =
        moshi.adapter(type, emptySet(), fieldName)

    fun <T> createParameterizedAdapter(moshi: Moshi, type: Type, fieldName: String, expression: String): JsonAdapter<T> =
        createAdapter(moshi, type, fieldName, expression)

    fun <T> create(moshi: Moshi, type: Type, fieldName: String, expression: String): JsonAdapter<T> =
        createAdapter(moshi, type, fieldName, expression)
}
