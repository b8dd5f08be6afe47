/*
 * Room database with product, sale and search-history entities, read and written through a single
 * DAO, using AppUtils and JsonConverter type converters.
 */
package com.cybevel.core.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.cybevel.core.db.models.ProductDB
import com.cybevel.core.db.models.SaleDB
import com.cybevel.core.db.models.SearchHistoryDB

import unnamed.AppUtils
import unnamed.CatalogDao
import unnamed.JsonConverter

@Database(
    entities = [
        ProductDB::class,
        SaleDB::class,
        SearchHistoryDB::class,
    ],
    version = 6
)
@TypeConverters(AppUtils::class, JsonConverter::class, JsonConverter::class)
abstract class CoreDatabase : RoomDatabase() {

    abstract fun dao(): CatalogDao

    companion object

}
