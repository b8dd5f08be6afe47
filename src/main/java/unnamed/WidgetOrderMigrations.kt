/*
 * A Room migration from schema 1 to 2 that rebuilds widget_order. It copies the rows into a new
 * table with a non-null integer primary key and nullable text columns, then swaps the tables.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WidgetOrderMigrations {

    @JvmField
    val migration1To2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {

            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `widget_order_tmp` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`date` TEXT, " +
                        "`status` TEXT, " +
                        "`action` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )

            // The copy must come before the drop. A row with a null id would break the NOT NULL
            // constraint and fail the migration.
            database.execSQL(
                "INSERT INTO `widget_order_tmp` (id, name, date, status, `action`) " +
                        "SELECT id, name, date, status, `action` FROM `widget_order`"
            )

            database.execSQL("DROP TABLE `widget_order`")
            // The rename comes last, so the table ends up under its original name with the new
            // schema.
            database.execSQL("ALTER TABLE `widget_order_tmp` RENAME TO `widget_order`")
        }
    }
}
