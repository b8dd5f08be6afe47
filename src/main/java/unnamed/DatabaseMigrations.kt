package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room migrations.
 */
object DatabaseMigrations {

    /**
     * Migration from version 1 to 2: Add disclaimer column to the SALES table.
     */
    @JvmField
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // Rows already in SALES read NULL for disclaimer, so code reading it must accept null.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new optional disclaimer column to sales table
            database.execSQL("ALTER TABLE SALES ADD COLUMN disclaimer TEXT DEFAULT NULL")
        }
    }
}
