package com.belnevio.sse.serialization.adapters

import unnamed.JsonElement
import unnamed.JsonNull
import unnamed.JsonSerializationContext
import unnamed.JsonSerializer
import unnamed.JsonTreeWriter
import unnamed.TreeTypeAdapters
import java.lang.reflect.Type

class InterfaceSerializer<T>: JsonSerializer<T> {
    override fun serialize(src: T?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A missing source, type or context yields JSON null.
        return if (src != null && context != null && typeOfSrc != null) {
            // Serialize with the runtime class instead of the declared interface type
            val gson = ((context as TreeTypeAdapters.GsonContextImpl).owner.gson)
            val jsonWriter = JsonTreeWriter()
            // The registration matches only the exact interface type, so the runtime class does
            // not loop back here.
            gson.toJson(src, src::class.java, jsonWriter)
            jsonWriter.get()
        } else {
            JsonNull.INSTANCE
        }
    }
}
