/*
 * Room database storing WidgetOrder rows at schema version 2, reached through its single WidgetDao
 * accessor.
 */
package com.zalvirex.showroom.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cybevel.core.local.models.WidgetOrder
import unnamed.WidgetDao

@Database(
    entities = [WidgetOrder::class],
    version = 2
)
abstract class WidgetDatabase : RoomDatabase() {
    abstract fun orderDao(): WidgetDao

    companion object
}
