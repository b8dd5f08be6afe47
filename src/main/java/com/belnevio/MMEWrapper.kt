/*
 * Sends device data or starts the service by passing every argument unchanged to MMEWrapperImpl.
 */
package com.belnevio

object MMEWrapper {

    fun sendDeviceData(callback: MMEWrapperCallback) {
        MMEWrapperImpl.sendDeviceData(callback = callback)
    }

    /**
     * Here transactionId and disclosureMap default to null before they are passed on.
     */
    fun sendDeviceData(
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: MMEWrapperCallback
    ) {
        MMEWrapperImpl.sendDeviceData(transactionId, disclosureMap, callback)
    }

    fun start(callback: MMEWrapperCallback) {
        MMEWrapperImpl.start(callback)
    }
}
