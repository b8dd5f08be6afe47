package com.belnevio.sse.serialization.adapters

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class InterfaceSerializer<T>: JsonSerializer<T> {
    override fun serialize(src: T?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A missing source, type or context yields JSON null.
        return if (src != null && context != null && typeOfSrc != null) {
            // Serialize with the runtime class instead of the declared interface type
            // The registration matches only the exact interface type, so the runtime class does
            // not loop back here.
            context.serialize(src, (src as Any)::class.java)
        } else {
            JsonNull.INSTANCE
        }
    }
}
