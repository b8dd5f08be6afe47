/*
 * Rebuilds one object from Java-serialized bytes, closing both streams even when reading fails.
 */
package com.belnevio.sse.core.storage

import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/**
 * Any stream or class-lookup error from readObject propagates to the caller uncaught, and the
 * result is returned untyped.
 */
internal object ObjectDeserializer {

    /**
     * Reads a Java-serialized object from the given bytes.
     */
    fun deserialize(bytes: ByteArray): Any? =
        bytes
            .inputStream()
            .use { inputStream ->
                ObjectInputStream(inputStream).use { objectInputStream ->
                    objectInputStream.readObject()
                }
            }
}
