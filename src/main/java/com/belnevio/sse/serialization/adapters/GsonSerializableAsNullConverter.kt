/*
 * Writes objects so that null members appear only for fields marked SerializeNull. The type's
 * declared fields are split by JSON name into annotated and plain lists, and when none is
 * annotated the factory returns null. Otherwise the next adapter builds a JSON tree, plain null
 * members are removed, and the tree is written with nulls forced on. Reading passes through
 * unchanged.
 */
package com.belnevio.sse.serialization.adapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.belnevio.sse.serialization.annotations.SerializeNull
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class GsonSerializableAsNullConverter : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Inherited fields are not in declaredFields, so they land in neither list and their nulls
        // are left as the next adapter emits them.
        val fields = type.rawType.declaredFields
        val excludeNullFields = mutableListOf<String>()
        val excludeNonNullFields = mutableListOf<String>()

        // The key is the SerializedName value when present, otherwise the Java field name.
        fields.forEach { field ->
            val fieldSerializedName = field.declaredAnnotations.firstOrNull { it is SerializedName }
                ?.let {
                    (it as SerializedName).value
                } ?: field.name
            field.declaredAnnotations
                .any { it is SerializeNull }
                .also { shouldSerialize ->
                    if (shouldSerialize) {
                        excludeNullFields.add(fieldSerializedName)
                    } else {
                        excludeNonNullFields.add(fieldSerializedName)
                    }
                }
        }

        val serializableAsNullFields = fields.filter {
            it.declaredAnnotations.filter {
                it is SerializeNull
            }.isNotEmpty()
        }

        val requiredFields = serializableAsNullFields.map {
            it.declaredAnnotations.firstOrNull { it is SerializedName }
                ?.let {
                    (it as SerializedName).value
                } ?: it.name
        }

        // Returning null tells Gson that this factory does not handle the type.
        return if (excludeNullFields.isEmpty()) {
            null
        } else {
            object : TypeAdapter<T>() {
                /**
                 * getDelegateAdapter skips this factory, so calls through it do not recurse into
                 * this adapter.
                 */
                val delegateAdapter = gson.getDelegateAdapter(
                    this@GsonSerializableAsNullConverter,
                    type
                )
                val elementAdapter = gson.getAdapter(JsonElement::class.java)

                override fun write(writer: JsonWriter, value: T) {
                    if (value == null) {
                        writer.nullValue()
                        return
                    }
                    // asJsonObject throws unless the type serializes to a JSON object.
                    val tree = delegateAdapter.toJsonTree(value).asJsonObject

                    // The writer's setting is saved and forced on so that annotated null members
                    // are emitted, then restored after the write.
                    val nulls = writer.serializeNulls
                    writer.serializeNulls = true

                    // Example: with annotated field a and plain field b both null, b is removed
                    // and the output is {"a":null}.
                    excludeNonNullFields
                        .filter { tree.get(it) is JsonNull }
                        .forEach {
                            //Remove field
                            tree.remove(it)
                        }

                    elementAdapter.write(writer, tree)
                    writer.serializeNulls = nulls
                }

                override fun read(reader: JsonReader): T {
                    return delegateAdapter.read(reader)
                }
            }
        }
    }
}
