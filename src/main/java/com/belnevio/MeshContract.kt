/*
 * Names the authority, table, id column and directory type for mesh data.
 */
package com.belnevio

object MeshContract {
    val CONTENT_AUTHORITY: String = "com.belnevio"
    val IDENTIFIER = "id"
    val TABLE_NAME = "mesh"
    val CONTENT_DIR_TYPE = "vnd.android.cursor.dir/com.belnevio/mesh"
}
