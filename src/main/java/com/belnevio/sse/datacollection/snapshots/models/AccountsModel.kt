/*
 * Carries an optional account email, null by default and marked SerializeNull; cast returns the
 * instance itself.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.serialization.annotations.SerializeNull

data class AccountsModel(
    @SerializeNull val email: String? = null
) : IDataModel {

    override fun cast(): AccountsModel {
        return this
    }

}
