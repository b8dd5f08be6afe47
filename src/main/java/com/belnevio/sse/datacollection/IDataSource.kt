package com.belnevio.sse.datacollection

/** Reads values from one area of the device. */
interface IDataSource {
    operator fun <T> get(dataSourceValue: IDataSourceValues): T

    fun <T> getOrNull(dataSourceValue: IDataSourceValues): T?
}
