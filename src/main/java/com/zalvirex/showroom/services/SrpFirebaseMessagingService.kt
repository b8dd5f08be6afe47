package com.zalvirex.showroom.services

import com.norlenor.NorleNor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class SrpFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Each refreshed token is passed on so NorleNor can keep reaching this device.
     */
    override fun onNewToken(token: String) {
        NorleNor.setFirebasePushToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // NorleNor
        NorleNor.processFirebaseMessage(this, remoteMessage)
    }
}
