/*
 * Writes three caller-supplied strings and two public keys from ServerKeys into secure storage as
 * parallel tasks in the given scope, alongside constructing an RsaKeyPairInitializer, then
 * suspends until all six finish.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.core.storage.ISecureStorage
import com.belnevio.sse.models.ServerKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class StoreKeysCoroutine(
    private val storage: ISecureStorage,
    private val firstValue: String?,
    private val secondValue: String,
    private val thirdValue: String,
    private val keys: ServerKeys,
) {
    /**
     * Results come back in launch order; awaitAll throws if any task fails.
     */
    suspend fun store(scope: CoroutineScope): List<Any?> {
        // A null firstValue is stored as the literal text "null", and thirdValue is trimmed first.
        return listOf(
            scope.async { storage.putPlainText("L0D4^32", firstValue ?: "null") },
            scope.async { storage.putPlainText("K9M4b(q", secondValue) },
            scope.async { storage.putPlainText("Q@843cU", thirdValue.trim()) },
            scope.async { storage.putPlainText("a_publicSDKToServerKey", keys.signingPubKey) },
            scope.async { storage.putPlainText("a_publicVerificationKey", keys.encryptionPubKey) },
            scope.async { RsaKeyPairInitializer() }
        ).awaitAll()
    }
}
