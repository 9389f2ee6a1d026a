/*
 * Counts returned by an offline creative sync: downloaded and cached.
 */
package pellevan.saypromo

data class SayPromoOfflineSyncResult(
    val downloadedCount: Int,
    val cachedCount: Int,
)
