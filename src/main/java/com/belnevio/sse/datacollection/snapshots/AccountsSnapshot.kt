package com.belnevio.sse.datacollection.snapshots

import android.accounts.Account
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.AccountsModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.AccountValues

internal object AccountsSnapshot : ISnapshot {
    override val snapshotType: Snapshots get() = Snapshots.ACCOUNTS

    override fun capture(): ModelListWrapper<AccountsModel> = ModelListWrapper(
        MMECore.instance.dataSources[DataSources.ACCOUNTS].getOrNull<List<Account>>(AccountValues.GOOGLE_ACCOUNTS)
            ?.map { AccountsModel(it.name) } ?: emptyList()
    )
}
