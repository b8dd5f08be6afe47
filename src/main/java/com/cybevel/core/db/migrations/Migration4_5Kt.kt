@file:JvmName("Migration4_5Kt")

package com.cybevel.core.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cybevel.core.db.models.TABLE_PRODUCTS
import androidx.sqlite.db.transaction

/**
 * Schema changes:
 * - Rebuild `PRODUCTS` through a backup table, keeping `isAddedToCart`
 */
val migration4_5: Migration = object : Migration(4, 5) {

    // The rebuild gives PRODUCTS a new definition under its old name. The INSERT has no column
    // list, so the SELECT must name the columns in the same order as the CREATE.
    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {

            // Rename Products table
            execSQL("ALTER TABLE $TABLE_PRODUCTS RENAME TO PRODUCTS_BACKUP")

            // Create new Products
            execSQL("CREATE TABLE IF NOT EXISTS `$TABLE_PRODUCTS` (id TEXT NOT NULL, userId INTEGER NOT NULL, catId INTEGER NOT NULL, saleId INTEGER NOT NULL, saleName TEXT, name TEXT, `action` TEXT, price REAL NOT NULL, reduction INTEGER NOT NULL, originalprice REAL NOT NULL, medias TEXT, favoriteDate INTEGER NOT NULL, expiration INTEGER NOT NULL, isAddedToCart INTEGER NOT NULL, PRIMARY KEY(id, userId))")

            // Transfert data from Products_backup to Products
            execSQL("INSERT INTO $TABLE_PRODUCTS " +
                    "SELECT id, userId, catId, saleId, saleName, name, `action`, price, reduction, originalprice, medias, favoriteDate, expiration, isAddedToCart " +
                    "FROM PRODUCTS_BACKUP")

            // Delete Products Backup table
            execSQL("DROP TABLE PRODUCTS_BACKUP")

            // create indexes for new table
            execSQL("CREATE INDEX index_products_id ON $TABLE_PRODUCTS(id)")
            // These indexes come after the DROP because indexes on the old table move with the
            // rename and keep their names until PRODUCTS_BACKUP is dropped.
            execSQL("CREATE INDEX index_products_userid ON $TABLE_PRODUCTS(userId)")
        }
    }
}
