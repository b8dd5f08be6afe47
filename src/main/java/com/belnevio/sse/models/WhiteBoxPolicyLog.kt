/*
 * Records a file's access status and applied policies; equality and hashing use only the filename,
 * so hash sets and maps keep one entry per file even when status or policies differ.
 */
package com.belnevio.sse.models

data class WhiteBoxPolicyLog(val filename: String, var accessStatus: String, val policies: List<String>) {

    // Two logs are equal when they refer to the same file.
    override fun equals(other: Any?): Boolean {
        if (other is WhiteBoxPolicyLog) {
            return other.filename == filename
        }
        return false
    }

    /**
     * Hashing the filename alone matches equals, and the mutable accessStatus can change without
     * moving the entry's hash bucket.
     */
    override fun hashCode(): Int {
        return filename.hashCode()
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("WhiteBoxPolicyLog(filename=").append(filename).append(", accessStatus=").append(accessStatus).append(", policies=").append(policies)
            append(")")
        }.toString()
    }

}
