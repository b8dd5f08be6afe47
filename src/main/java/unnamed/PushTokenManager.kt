/*
 * Repository for NorleNor push messages. fetchWithPolicy runs NorleNor.Push.getAll through the
 * given CachePolicy and returns its resolve result. deletePushTokens passes the tokens as varargs
 * to NorleNor.Push.delete.
 */
package unnamed

import com.cybevel.core.api.repositories.BaseRepository
import com.norlenor.NorleNor
import com.cybevel.core.common.CachePolicy

class PushTokenManager : BaseRepository(1) {
    suspend fun fetchWithPolicy(cachePolicyWrite: CachePolicy<Iterable<NorleNor.Message>> = CachePolicy(false)) =
        cachePolicyWrite.run {
            fetch { NorleNor.Push.getAll() }

            resolve()
        }

    fun deletePushTokens(pushTokens: List<String>) {
        NorleNor.Push.delete(*pushTokens.filterNotNull().toTypedArray())
    }
}
