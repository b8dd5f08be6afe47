/*
 * Upgrades the database from version 5 to 6 by rebuilding PRODUCTS without isAddedToCart. The
 * table is renamed to a backup and recreated with the other columns. Those columns are copied
 * across, and the backup is dropped before the indexes are rebuilt.
 */
@file:JvmName("Migration5_6Kt")

package com.cybevel.core.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cybevel.core.db.models.TABLE_PRODUCTS
import androidx.sqlite.db.transaction

/**
 * Schema changes:
 * - Remove `isAddedToCart` from `PRODUCTS`
 */
val migration5_6: Migration = object : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Everything runs in one transaction, so any failing statement rolls all steps back and
        // keeps the old table.
        database.transaction {

            // Rename Products table
            execSQL("ALTER TABLE $TABLE_PRODUCTS RENAME TO PRODUCTS_BACKUP")

            // Create new Products
            execSQL("CREATE TABLE IF NOT EXISTS `$TABLE_PRODUCTS` (id TEXT NOT NULL, userId INTEGER NOT NULL, catId INTEGER NOT NULL, saleId INTEGER NOT NULL, saleName TEXT, name TEXT, `action` TEXT, price REAL NOT NULL, reduction INTEGER NOT NULL, originalprice REAL NOT NULL, medias TEXT, favoriteDate INTEGER NOT NULL, expiration INTEGER NOT NULL, PRIMARY KEY(id, userId))")

            // Transfert data from Products_backup to Products
            execSQL("INSERT INTO $TABLE_PRODUCTS " +
                    "SELECT id, userId, catId, saleId, saleName, name, `action`, price, reduction, originalprice, medias, favoriteDate, expiration " +
                    "FROM PRODUCTS_BACKUP")

            // Delete Products Backup table
            execSQL("DROP TABLE PRODUCTS_BACKUP")

            // create indexes for new table
            execSQL("CREATE INDEX index_products_id ON $TABLE_PRODUCTS(id)")
            // The indexes come after the drop because renaming moved the old indexes of the same
            // names onto PRODUCTS_BACKUP, so creating them earlier would fail.
            execSQL("CREATE INDEX index_products_userid ON $TABLE_PRODUCTS(userId)")
        }
    }
}
