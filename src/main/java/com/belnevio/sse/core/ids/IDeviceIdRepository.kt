package com.belnevio.sse.core.ids

/**
 * get returns a non-null IDeviceId for every IDs value, so callers here skip null checks.
 */
interface IDeviceIdRepository {
    operator fun get(id: IDs): IDeviceId
}
