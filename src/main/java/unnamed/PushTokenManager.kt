package unnamed

import com.cybevel.core.api.repositories.BaseRepository
import com.norlenor.NorleNor
import com.cybevel.core.common.CachePolicy

class PushTokenManager : BaseRepository(1) {
    suspend fun fetchWithPolicy(cachePolicyWrite: CachePolicy<Any> = CachePolicy(false)) =
        cachePolicyWrite.run {
            source = { NorleNor.Push.getAll() }

            get(primeKey)
        }

    fun deletePushTokens(pushTokens: List<String>) {
        // Spreads the tokens into the vararg call; an empty list passes none.
        NorleNor.Push.delete(*pushTokens.filterNotNull().toTypedArray())
    }
}
