package com.belnevio.sse.datacollection

/** A collected model that goes into a log payload. */
interface IDataModel {
    fun cast(): IDataModel = this
}
