package com.belnevio.sse.datacollection.sources.values

import com.belnevio.sse.datacollection.IDataSourceValues

enum class AccountValues : IDataSourceValues { GOOGLE_ACCOUNTS }
