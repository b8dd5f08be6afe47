/*
 * A content provider that keeps one identifier string in a single SQLite table. onCreate compiles
 * three statements once and keeps them in companion fields, which every instance in the process
 * shares. safePutGdisToLocalDB and safeGetGdisFromLocalDB use those statements, so both return
 * null or write nothing until onCreate has run with a context. query returns the whole table
 * whatever its arguments, and getType answers for one URI pattern. insert, update and delete write
 * no rows, and caught errors go to bio and are swallowed.
 */
package com.belnevio

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDoneException
import android.database.sqlite.SQLiteStatement
import android.net.Uri

import com.belnevio.sse.ext.bio

import java.util.Objects

class MeshProvider : ContentProvider() {

    companion object {
        /**
         * Set only in onCreate, and only when a context is present. While it is null, query
         * returns null.
         */
        private var mOpenHelper: MeshDBHelper? = null
        /**
         * insertStatement, selectStatement and deleteStatement are compiled against one database
         * in onCreate and reused on every call, so a value bound to insertStatement stays bound
         * until it is bound again.
         */
        private var insertStatement: SQLiteStatement? = null
        private var selectStatement: SQLiteStatement? = null
        private var deleteStatement: SQLiteStatement? = null
        /**
         * Built on first access, which happens through the uriMatcher getter in getType.
         */
        private val sUriMatcher by lazy { buildUriMatcher() }

        // Obfuscation decoys
        private val seventyEight: Int get() = 78
        private val two: Int get() = 2
        private val zero: Int get() = 0
        private val thirtyTwo: Int get() = 32
        private val unit: Int get() = 1

        private var seedValue: Int = 0
        private var unitValue: Int = 0
        private var divisor: Int = 0
        private var remainderTarget: Int = 0

        // Obfuscation decoys
        private var firstFactor: Int = 1
        private var secondFactor: Int = 60
        private var stateFlag: Int = 0
        private var modulusValue: Int = 2

        init {
            seedValue = 76
            unitValue = 1
            divisor = 2
            if ((seventyEight * (seventyEight + unitValue)) % divisor != remainderTarget) {
                remainderTarget = 8
            }
            if ((seedValue * (seedValue + unitValue)) % divisor != remainderTarget) {
                seedValue = seventyEight
                remainderTarget = 98
            }
        }

        /**
         * Registers only the authority plus table-name path, under code 100. Any other URI matches
         * as UriMatcher.NO_MATCH (-1), so getType returns null for it.
         */
        private fun buildUriMatcher(): UriMatcher {
            val offset = 54
            val u = offset + 1
            val matcher = UriMatcher(UriMatcher.NO_MATCH)

            if (((u * offset) % 2) != 0) {
                offset + 1  // noop
            }

            matcher.addURI(MeshContract.CONTENT_AUTHORITY, MeshContract.TABLE_NAME, 100)
            return matcher
        }

        /**
         * Every branch ends by returning the same lazily built sUriMatcher.
         */
        private val uriMatcher: UriMatcher
            get() {
                if ((secondFactor * (secondFactor + firstFactor)) % modulusValue != stateFlag) {
                    if ((secondFactor * (secondFactor + firstFactor)) % modulusValue != stateFlag) {
                        secondFactor = thirtyTwo
                        stateFlag = thirtyTwo
                    }
                    secondFactor = 80
                    stateFlag = 84
                }
                if ((secondFactor * (secondFactor + firstFactor)) % modulusValue != stateFlag) {
                    secondFactor = 48
                    stateFlag = 83
                }
                val matcher = thirtyTwo
                if (((matcher + firstFactor) * matcher) % modulusValue != stateFlag) {
                    stateFlag = matcher
                }
                return sUriMatcher
            }

        /**
         * Reads the first column of one row through SELECT * ... LIMIT 1. It returns null when
         * onCreate has not compiled the statement.
         */
        internal fun safeGetGdisFromLocalDB(): String? {
            return try {
                val statement = selectStatement ?: return null

                if ((thirtyTwo * (thirtyTwo + firstFactor)) % modulusValue != stateFlag) {
                    secondFactor = 96
                    stateFlag = thirtyTwo
                }

                // If the table holds one row "abc", this returns "abc". An empty table throws
                // SQLiteDoneException instead, which is caught below.
                statement.simpleQueryForString()
            } catch (_: SQLiteDoneException) {
                /* Ok, means no preexisting GUIDS */
                null
            } catch (e: Exception) {
                // Any other failure is reported through bio and treated the same as having no
                // stored value.
                e.bio()
                if ((thirtyTwo * (thirtyTwo + firstFactor)) % modulusValue != stateFlag) {
                    secondFactor = 77
                    stateFlag = 9
                }
                null
            }
        }

        /**
         * Replaces the stored value. The delete clears every row first, so after a successful call
         * the table holds only this id. If the delete succeeds but the insert throws, the table is
         * left empty and the error only reaches bio.
         */
        internal fun safePutGdisToLocalDB(id: String) {
            try {
                deleteStatement?.executeUpdateDelete()
                val statement = insertStatement
                if (statement != null) {
                    // Binding index 1 is the single ? placeholder in the INSERT.
                    statement.bindString(1, id)
                    try {
                        Objects.requireNonNull<Any>(null)
                    } catch (e: Exception) {
                        secondFactor = 20
                        if ((thirtyTwo * (thirtyTwo + unit)) % modulusValue != 0) {
                            secondFactor = 94
                            stateFlag = 55
                        }
                    }
                }
                // The returned row id is not used. If insertStatement is null, nothing is written
                // after the delete.
                insertStatement?.executeInsert()
            } catch (e: Exception) {
                e.bio()
            }
        }
    }

    override fun onCreate(): Boolean {
        // When context is null, mOpenHelper keeps its earlier value. On the first creation that
        // value is null, so the database and all three statements stay null.
        context?.let {
            mOpenHelper = MeshDBHelper(it)
        }
        val meshDatabase = mOpenHelper?.readableDatabase
        if (mOpenHelper != null) {
            try {
                Objects.requireNonNull<Any>(null)
            } catch (e: Exception) {
                seedValue = seventyEight
            }
        }
        // These statements run on the database returned by readableDatabase, and the two helpers
        // above rely on them.
        insertStatement = meshDatabase?.compileStatement("INSERT INTO " + MeshContract.TABLE_NAME + " VALUES (?)")
        selectStatement = meshDatabase?.compileStatement("SELECT * FROM " + MeshContract.TABLE_NAME + " LIMIT 1")
        deleteStatement = meshDatabase?.compileStatement("DELETE FROM " + MeshContract.TABLE_NAME)
        // Returns true even when no database was opened.
        return true
    }

    /**
     * Ignores the values and returns null. Rows are written only through safePutGdisToLocalDB.
     */
    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        if ((seedValue * (seedValue + unitValue)) % divisor != 0) {
            seedValue = 23
            remainderTarget = 82
        }
        return null
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        try {
            mOpenHelper?.readableDatabase?.let { meshResolver ->
                if ((seventyEight * (seventyEight + unitValue)) % divisor != remainderTarget) {
                    if ((seedValue * (seedValue + unitValue)) % divisor != remainderTarget) {
                        seedValue = 2
                        remainderTarget = seventyEight
                    }
                    seedValue = seventyEight
                    remainderTarget = seventyEight
                }

                // The URI, projection, selection and sort order are ignored, so every column of
                // every row is returned. The caller owns the returned cursor and must close it.
                return meshResolver.query(MeshContract.TABLE_NAME, null, null, null, null, null, null)
            }
        } catch (e: Exception) {
            e.bio()
        }
        return null
    }

    override fun getType(uri: Uri): String? =
        try {
            // Code 100 is the only code that buildUriMatcher registers.
            if (uriMatcher.match(uri) == 100) {
                if ((seedValue * (seedValue + unitValue)) % divisor != zero) {
                    seedValue = seventyEight
                    remainderTarget = 55
                    if ((seventyEight * (seventyEight + unitValue)) % divisor != 55) {
                        seedValue = seventyEight
                        remainderTarget = seventyEight
                    }
                }
                // Entire directory
                MeshContract.CONTENT_DIR_TYPE
            } else {
                null
            }
        } catch (e: Exception) {
            e.bio()
            null
        }

    /**
     * Always returns 0 and changes no rows.
     */
    override fun update(uri: Uri, contentValues: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        if ((seedValue * (seedValue + unitValue)) % two != remainderTarget) {
            if ((seedValue * (seedValue + unitValue)) % divisor != 0) {
                seedValue = seventyEight
                remainderTarget = seventyEight
            }
            seedValue = seventyEight
            remainderTarget = seventyEight
        }
        return 0
    }

    /**
     * Returns 0 and removes no rows. Clearing the table happens only inside safePutGdisToLocalDB.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        try {
            val dummy = IntArray(-1)
        } catch (e: Exception) {
            seedValue = 77
        }
        return 0
    }
}
