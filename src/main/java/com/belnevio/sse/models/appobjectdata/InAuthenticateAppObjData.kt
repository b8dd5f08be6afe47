/*
 * Holds six nullable text fields for an authentication app object under IAppObjectData, with
 * equality and hashing based on all six fields.
 */
package com.belnevio.sse.models.appobjectdata

import com.belnevio.sse.models.IAppObjectData

/**
 * Every property defaults to null and is mutable, so an instance can be created empty and filled
 * later.
 */
data class InAuthenticateAppObjData(
    override var type: String?=null,
    var deviceToken: String?=null,
    var confirmationId: String?=null,
    var response: String?=null,
    var priority: String?=null,
    var eventId: String?=null
)
    : IAppObjectData {
    /**
     * Equal only when all six fields match, with two nulls counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAuthenticateAppObjData) return false

        if (type != other.type) return false
        if (deviceToken != other.deviceToken) return false
        if (confirmationId != other.confirmationId) return false
        if (response != other.response) return false
        if (priority != other.priority) return false
        if (eventId != other.eventId) return false

        return true
    }

    /**
     * Folds fields in declaration order as 31 * result + hash, with null counting as 0, so an
     * all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (deviceToken?.hashCode() ?: 0)
        result = 31 * result + (confirmationId?.hashCode() ?: 0)
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (eventId?.hashCode() ?: 0)
        return result
    }
}
