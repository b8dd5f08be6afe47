package com.belnevio.sse.core.ids

/** One device identifier: read fresh ([id]) or from the cache, throwing or giving null. */
interface IDeviceId {
    val storageKey: String

    fun id(): String

    fun idOrNull(): String?

    fun idFromCache(): String

    fun idFromCacheOrNull(): String?
}
