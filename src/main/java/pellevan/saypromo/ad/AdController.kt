package pellevan.saypromo.ad

import pellevan.saypromo.SayPromoAd

/**
 * Holds one ad's state; the ad starts in AdControllerState.Empty.
 */
class AdController(
    initialState: AdControllerState,
    // Nothing reads these yet: the ad has no load or show of its own.
    @Suppress("unused") private val dependencies: Dependencies,
) : SayPromoAd.Internal {

    val state: AdControllerState = initialState

    interface Dependencies
}
