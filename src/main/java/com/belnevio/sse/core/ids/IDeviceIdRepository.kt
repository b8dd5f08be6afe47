package com.belnevio.sse.core.ids

/**
 * get returns a non-null IDeviceId for every IDs value, so callers here skip null checks.
 */
interface IDeviceIdRepository {
    fun get(id: IDs): IDeviceId
}
