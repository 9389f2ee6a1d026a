/*
 * Adapts OfflineAd.Dependencies into the public SayPromoOffline API. The factory returns an
 * anonymous object whose sync, clear and cache checks all go to offlineCreativeManager.
 * createOfflineAd builds a SayPromoOfflineAd from the same dependencies and the caller's params.
 */
package pellevan.saypromo

import pellevan.saypromo.offline.OfflineAd
import pellevan.saypromo.offline.SayPromoOfflineAd

@Suppress("FunctionName")
internal fun SayPromoOffline(
    dependencies: OfflineAd.Dependencies
): SayPromoOffline {
    return object : SayPromoOffline {
        override suspend fun syncOfflineCreatives(
            mode: SayPromoOfflineAdMode,
            count: Int,
        ): SayPromoOfflineSyncResult {
            val result = dependencies.offlineCreativeManager.sync(
                mode = mode,
                count = count,
            )
            // Only the downloaded and cached counts are copied over, so callers see the public
            // result type.
            return SayPromoOfflineSyncResult(
                downloadedCount = result.downloadedCount,
                cachedCount = result.cachedCount,
            )
        }

        override suspend fun clearOfflineCreatives() {
            return dependencies.offlineCreativeManager.clear()
        }

        /**
         * Does not suspend, unlike sync and clear, and answers from the manager's cache for that
         * mode.
         */
        override fun hasOfflineAd(mode: SayPromoOfflineAdMode): Boolean {
            return dependencies.offlineCreativeManager.hasCached(mode = mode)
        }

        override fun createOfflineAd(params: SayPromoOfflineAdParams): SayPromoOfflineAd {
            return SayPromoOfflineAd(
                dependencies = dependencies,
                params = params,
            )
        }
    }
}

/**
 * Offline creatives are fetched ahead of time, so an offline ad plays without a network.
 */
interface SayPromoOffline {
    suspend fun syncOfflineCreatives(mode: SayPromoOfflineAdMode, count: Int): SayPromoOfflineSyncResult
    suspend fun clearOfflineCreatives()
    fun hasOfflineAd(mode: SayPromoOfflineAdMode): Boolean
    fun createOfflineAd(params: SayPromoOfflineAdParams): SayPromoOfflineAd
}
