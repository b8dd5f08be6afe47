/*
 * Converts values to and from JSON strings for a given target type.
 */
package com.belnevio.sse.serialization

import java.lang.reflect.Type

interface IJsonSerializer {

    fun <T> serialize(obj: T, type: Type): String

    fun <T> deserialize(json: String, type: Type): T

    /**
     * Lets callers pass a Class, forwarding it to the Type-based overload.
     */
    fun <T> deserialize(json: String, type: Class<T>): T = deserialize<T>(json, type as Type)

}
