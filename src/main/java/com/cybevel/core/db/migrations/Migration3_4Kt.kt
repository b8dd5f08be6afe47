/*
 * Upgrades the Room database from version 3 to 4 by creating the SEARCH_HISTORY table inside one
 * transaction.
 */
@file:JvmName("Migration3_4Kt")

package com.cybevel.core.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction

/**
 * Schema changes:
 * - Add the `SEARCH_HISTORY` table
 */
val migration3_4: Migration = object : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.transaction {
            // AUTOINCREMENT lets SQLite assign id when a row is inserted without one.
            execSQL("CREATE TABLE SEARCH_HISTORY(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, value TEXT NOT NULL, timestamp INTEGER NOT NULL )")
        }
    }
}
