package com.belnevio.sse.datacollection

/** A value a data source can be asked for. */
interface IDataSourceValues
