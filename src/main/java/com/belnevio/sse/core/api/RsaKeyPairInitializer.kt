/*
 * Creates an RSA key pair under a fixed alias only when the alias is absent, so later runs keep
 * the existing keys.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.core.MMECore

internal class RsaKeyPairInitializer {

    suspend fun run() {
        val alias = "SDK_RSA_KEYS"

        if (!MMECore.instance.crypto.keyAliasExists(alias)) {
            MMECore.instance.crypto.generateRsaKeyPair(alias)
        }
    }
}
