/*
 * Serializes and parses JSON through a single Gson instance in the companion object, which every
 * instance of this class shares.
 */
package com.belnevio.sse.serialization

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.serialization.adapters.InterfaceSerializer
import java.lang.reflect.Type

class GsonSerializerImpl : IJsonSerializer {
    companion object {

        /**
         * Keeps field names as declared, writes null fields, and leaves < and & unescaped;
         * IApplicationObject values are routed through InterfaceSerializer.
         */
        internal val gson: Gson =
            GsonBuilder()
                .registerTypeAdapter(
                    IApplicationObject::class.java,
                    InterfaceSerializer<IApplicationObject>(),
                )
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .serializeNulls()
                .disableHtmlEscaping()
                .create()
    }

    /**
     * toJson(obj) picks adapters by the runtime class of obj, and a null obj yields the text null.
     */
    override fun <T> serialize(obj: T, type: Type): String {
        return gson.toJson(obj)
    }

    override fun <T> deserialize(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }
}
