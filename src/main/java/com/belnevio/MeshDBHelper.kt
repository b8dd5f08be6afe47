package com.belnevio

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.belnevio.sse.ext.bio

class MeshDBHelper (context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        /**
         * Raising this value runs onUpgrade, which discards every stored row.
         */
        private const val DATABASE_VERSION = 12
        private const val DATABASE_NAME = "mesh.db"

        private val CREATE_TABLE =
            "CREATE TABLE ${MeshContract.TABLE_NAME}(${MeshContract.IDENTIFIER} TEXT NOT NULL);"
    }

    override fun onCreate(db: SQLiteDatabase?) {
        if (db == null) return
        try {
            db.execSQL(CREATE_TABLE)
        } catch (exception: Exception) {
            // Errors are logged, not rethrown, so opening the database does not fail here.
            exception.bio()
        }
    }

    /**
     * We drop and recreate the table.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (db == null) return
        try {
            db.execSQL("DROP TABLE IF EXISTS ${MeshContract.TABLE_NAME}")
            // SQLITE_SEQUENCE is where SQLite keeps autoincrement counters; this removes the
            // table's entry.
            db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '${MeshContract.TABLE_NAME}'")
        } catch (e: Exception) {
            e.bio()
        }
        // The table has no autoincrement, so SQLITE_SEQUENCE may not exist: the table is made
        // again whatever the delete gave.
        onCreate(db)
    }

}
