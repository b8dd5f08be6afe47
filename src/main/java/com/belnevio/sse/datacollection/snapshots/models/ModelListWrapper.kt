package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel

/** The models of one snapshot, as they go into the log payload. */
data class ModelListWrapper<T>(val model: List<T>? = emptyList()) : IDataModel
