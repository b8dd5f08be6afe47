/*
 * Converts sales between the exposed Sale model and a Room row in the SALES table, in both
 * directions. Rows are scoped to a client: toSaleDB stamps each row with AppUtils.getClientNum()
 * as userId, and toSaleModel rebuilds a Sale from the stored columns only.
 */
package com.cybevel.core.db.models

import androidx.room.Entity
import androidx.room.Index
import com.cybevel.core.exposed.models.Disclaimer
import com.cybevel.core.exposed.models.Media
import com.cybevel.core.exposed.models.Sale
import unnamed.AppUtils

const val TABLE_SALES: String = "SALES"

/**
 * The composite key lets the same sale id be stored once per userId, and each key column also gets
 * its own non-unique index.
 */
@Entity(
    tableName = TABLE_SALES,
    indices = [Index(name = "index_sales_id", value = ["id",], unique = false),
        Index(name = "index_sales_userid", value = ["userId",], unique = false)],
    primaryKeys = ["id", "userId"]
)
data class SaleDB(
    val id : Long,
    val userId : Long,
    val name  : String?,
    val action  : String?,
    val home: MutableList<Media>?,
    val brandId : Long,
    val begin : String?,
    val end : String?,
    val disclaimer : Disclaimer?,
    var favorite : Boolean,
    var notification : Boolean,
    var expiration: Long,
    var favoriteDate: Long,
)

fun Sale.toSaleDB() : SaleDB {
    /**
     * A null id or brandid is stored as 0, and home is copied into a new mutable list.
     */
    return SaleDB(id ?: 0,
        AppUtils.getClientNum(),
        name,
        action,
        home?.toMutableList(),
        brandid ?: 0,
        begin,
        end,
        this.disclaimer,
        this.favorite,
        this.notification,
        this.expiration,
        this.favoriteDate)
}

fun SaleDB.toSaleModel(): Sale {

    // Only the stored columns are passed, by position, and every other position is null.
    val sale = Sale(id,
        name,
        action,
        null,
        null,
        null,
        null,
        null,
        null,
        brandId,
        home,
        null,
        null,
        null,
        null,
        begin,
        end,
        disclaimer,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
    // The local flags and dates are set after construction.
    sale.favorite = this.favorite
    sale.notification = this.notification
    sale.expiration = this.expiration
    sale.favoriteDate = this.favoriteDate

    return sale

}
