/*
 * Pair of counts reported by an offline sync: downloaded and cached.
 */
package pellevan.saypromo.model.data

data class OfflineSyncResult(
    val downloadedCount: Int,
    val cachedCount: Int
)
