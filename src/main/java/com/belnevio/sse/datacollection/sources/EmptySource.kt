/*
 * A data source that never yields anything: getOrNull returns null for every key, so get always
 * throws on its non-null assertion.
 */
package com.belnevio.sse.datacollection.sources

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues

internal object EmptySource : IDataSource {
    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        return getOrNull<T>(dataSourceValue)!!
    }

    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? = null
}
