package pellevan.saypromo.offline

import pellevan.saypromo.SayPromoOfflineAd
import pellevan.saypromo.SayPromoOfflineAdParams
import pellevan.saypromo.manager.AdScreenDataManager
import pellevan.saypromo.manager.OfflineCreativeManager
import pellevan.saypromo.screen.AdScreenApi

/**
 * An offline ad is both the app's handle and what the ad screen reports to.
 */
interface OfflineAd : SayPromoOfflineAd, AdScreenApi {
    // The ad screen registers itself while it is up, and null when it goes.
    fun setActivityController(activityController: OfflineAdActivityController?)

    interface Dependencies {
        val offlineCreativeManager: OfflineCreativeManager
        val adScreenDataManager: AdScreenDataManager
    }
}

// What the app's hide, pause and resume reach on the ad screen.
interface OfflineAdActivityController {
    fun hide()
    fun pause()
    fun resume()
}

@Suppress("FunctionName")
internal fun SayPromoOfflineAd(
    dependencies: OfflineAd.Dependencies,
    params: SayPromoOfflineAdParams,
): SayPromoOfflineAd = SayPromoOfflineAdImpl(dependencies, params)
