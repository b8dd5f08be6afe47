/*
 * Holds a nullable type and version string as mutable data.
 */
package com.belnevio.sse.models.appobjectdata

import com.belnevio.sse.models.IAppObjectData

/**
 * Equality, hashing and copy() cover both type and version.
 */
data class SigFileAppObjData(
    override var type: String?,
    var version: String?
) : IAppObjectData
