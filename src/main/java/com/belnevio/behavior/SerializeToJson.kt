package com.belnevio.behavior

import android.util.JsonWriter

import java.io.IOException

/**
 * Attach functions to help serialize Uba object into a Json Format.
 *
 */
interface SerializeToJson {
    /**
     * Writes this object to the given writer; IO failures propagate.
     */
    @Throws(IOException::class)
    fun serializeToJsonWriter(jsonWriter: JsonWriter)
}
