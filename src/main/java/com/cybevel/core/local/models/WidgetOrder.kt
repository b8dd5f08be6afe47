/*
 * Row of the Room table widget_order, keyed by id and also read from and written to JSON; id
 * defaults to 0, and the other properties are nullable strings.
 */
package com.cybevel.core.local.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
@Entity(
    tableName = "widget_order"
)

data class WidgetOrder (
    @PrimaryKey
    @JsonName(name = "orderid")
    var id: Long = 0,
    @JsonName(name = "saleName")
    var name: String?,
    var date: String?,
    @JsonName(name = "statusLabel")
    var status: String?,
    var action: String?
)
