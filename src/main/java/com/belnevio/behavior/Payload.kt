/*
 * Base for payloads that must write themselves through an Android JsonWriter.
 */
package com.belnevio.behavior

import android.util.JsonWriter

import java.io.IOException

abstract class Payload : SerializeToJson {
    @Throws(IOException::class)
    abstract override fun serializeToJsonWriter(jsonWriter: JsonWriter)
}
