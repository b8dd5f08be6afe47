/*
 * Room migration from schema 2 to 3. It adds userId to SALES and PRODUCTS and rebuilds both tables
 * so that (id, userId) becomes the primary key. It also adds indexes on id and on userId.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migrations2To3 {

    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The current client number becomes the column default, so rows that already exist are
            // assigned to the signed-in user.
            val userId = AppUtils.getClientNum()

            // These two column additions run before beginTransaction, so they are not rolled back
            // if the rebuild below fails.
            database.execSQL("ALTER TABLE SALES ADD COLUMN userId INTEGER DEFAULT $userId")
            database.execSQL("ALTER TABLE PRODUCTS ADD COLUMN userId INTEGER DEFAULT $userId")

            database.beginTransaction()
            try {
                // rename old tables
                database.execSQL("ALTER TABLE PRODUCTS RENAME TO PRODUCTS_BACKUP")
                database.execSQL("ALTER TABLE SALES RENAME TO SALES_BACKUP")

                // create new tables (with composite primary key on id and userId)
                database.execSQL("CREATE TABLE PRODUCTS(id INTEGER NOT NULL, userId INTEGER NOT NULL, catId INTEGER NOT NULL, saleId INTEGER NOT NULL, saleName TEXT, name TEXT, \"action\" TEXT, price REAL NOT NULL, reduction INTEGER NOT NULL, originalprice REAL NOT NULL, medias TEXT, favoriteDate INTEGER NOT NULL, expiration INTEGER NOT NULL, isAddedToCart INTEGER NOT NULL, PRIMARY KEY (id, userId))")
                database.execSQL("CREATE TABLE SALES(id INTEGER NOT NULL, userId INTEGER NOT NULL, name TEXT, \"action\" TEXT, home TEXT, brandId INTEGER NOT NULL, begin TEXT, \"end\" TEXT, disclaimer TEXT, favorite INTEGER NOT NULL, notification INTEGER NOT NULL, expiration INTEGER NOT NULL, favoriteDate INTEGER NOT NULL, PRIMARY KEY (id, userId))")

                // copy data from old tables, then drop them
                database.execSQL("INSERT INTO PRODUCTS SELECT id, userId, catid, saleId, saleName, name, \"action\", price, reduction, originalprice, medias, favoriteDate, expiration, isAddedToCart FROM PRODUCTS_BACKUP")
                database.execSQL("INSERT INTO SALES SELECT id, userId, name, \"action\", home, brandid, \"begin\", \"end\", disclaimer, favorite, notification, expiration, favoriteDate FROM SALES_BACKUP")
                database.execSQL("DROP TABLE PRODUCTS_BACKUP")
                database.execSQL("DROP TABLE SALES_BACKUP")

                // create indexes
                database.execSQL("CREATE INDEX index_sales_id ON SALES(id)")
                database.execSQL("CREATE INDEX index_products_id ON PRODUCTS(id)")
                database.execSQL("CREATE INDEX index_sales_userid ON SALES(userId)")
                database.execSQL("CREATE INDEX index_products_userid ON PRODUCTS(userId)")

                database.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
                pulsarManager.crash(e)
                throw e
            } finally {
                database.endTransaction()
            }
        }
    }
}
