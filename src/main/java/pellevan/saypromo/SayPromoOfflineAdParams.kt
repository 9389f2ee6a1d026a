/*
 * Parameters for one offline ad: its mode and video duration in seconds.
 */
package pellevan.saypromo

data class SayPromoOfflineAdParams(
    val mode: SayPromoOfflineAdMode,
    val videoDurationSeconds: Int,
)
