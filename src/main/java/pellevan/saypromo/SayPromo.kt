/*
 * Factory functions hand out the SDK entry points. The overloads taking a Context or
 * SayPromo.Dependencies read ready instances from the service locator, while the
 * SayPromoDependencies overload builds a new SayPromoImpl directly. On construction, SayPromoImpl
 * starts two background jobs that ignore errors: clearing stored creatives and loading the
 * advertising id. createAd validates its strings, then wraps an AdController that starts in the
 * Empty state inside the public SayPromoAd. Token requests go straight to the tokenLoader.
 */
package pellevan.saypromo

import android.content.Context
import kotlinx.coroutines.launch
import pellevan.saypromo.ad.AdController
import pellevan.saypromo.ad.AdControllerState
import pellevan.shared.util.ignoreErrorCoroutineContext
import pellevan.shared.util.trimOrNullIfBlank

@Suppress("FunctionName")
fun SayPromo(context: Context): SayPromo {
    return getSayPromoServiceLocator(context).sayPromo
}

@Suppress("FunctionName")
fun SayPromo(
    dependencies: SayPromo.Dependencies
): SayPromo {
    return getSayPromoServiceLocator(dependencies).sayPromo
}

@Suppress("FunctionName")
fun SayPromo(
    dependencies: SayPromoDependencies
): SayPromo {
    // Builds a new implementation on every call, unlike the locator-backed overloads, so each call
    // also repeats the background work in its init block.
    return SayPromoImpl(
        dependencies,
    )
}

@Suppress("FunctionName")
fun SayPromoOffline(context: Context): SayPromoOffline {
    return getSayPromoServiceLocator(context).sayPromoOffline
}

@Suppress("FunctionName")
fun SayPromoOffline(
    dependencies: SayPromo.Dependencies,
): SayPromoOffline {
    return getSayPromoServiceLocator(dependencies).sayPromoOffline
}

private class SayPromoImpl(
    private val dependencies: SayPromoDependencies,
) : SayPromo, SayPromoDependencies by dependencies {
    init {
        // Clear stale creatives and warm up the advertising id in the background; failures are ignored
        coroutineScope.launch(coroutineContexts.work + ignoreErrorCoroutineContext) {
            // The two jobs are launched separately, so a failure in clearing creatives does not
            // stop the advertising id load, and the reverse also holds.
            filesManager.clearAllCreatives()
        }
        coroutineScope.launch(coroutineContexts.work + ignoreErrorCoroutineContext) {
            advertisingIdManager.getOrLoad()
        }
    }

    override fun createAd(placeId: String): SayPromoAd {
        // A null result from trimOrNullIfBlank makes the call throw IllegalArgumentException
        // rather than create an ad, and a normalized value is what the ad state stores.
        val normalizedPlaceId: String? = placeId.trimOrNullIfBlank()
        if (normalizedPlaceId == null) {
            throw IllegalArgumentException("placeId is null or blank")
        }
        return createSayPromoAd(
            placeId = normalizedPlaceId,
            bidResponse = null,
        )
    }

    override fun createAd(placeId: String, bidResponse: String): SayPromoAd {
        val normalizedPlaceId: String? = placeId.trimOrNullIfBlank()
        if (normalizedPlaceId == null) {
            throw IllegalArgumentException("placeId is null or blank")
        }
        // bidResponse is checked only after placeId, so when both are blank the exception names
        // placeId.
        val normalizedBidResponse: String? = bidResponse.trimOrNullIfBlank()
        if (normalizedBidResponse == null) {
            throw IllegalArgumentException("bidResponse is null or blank")
        }
        return createSayPromoAd(
            placeId = normalizedPlaceId,
            bidResponse = normalizedBidResponse,
        )
    }

    override fun createAdControllerDependencies(): AdController.Dependencies {
        // Forwards to the wrapped dependencies, and createSayPromoAd calls it once per ad, so each
        // controller gets whatever that call returns.
        return dependencies.createAdControllerDependencies()
    }

    private fun createSayPromoAd(
        placeId: String,
        bidResponse: String?,
    ): SayPromoAd {
        // Each ad gets its own id, stored in the initial state with placeId and bidResponse, which
        // is null when the single-argument createAd is used.
        val adId: String = idGenerator.generate(20)
        val adState: AdControllerState.Empty = AdControllerState.Empty(
            placeId = placeId,
            id = adId,
            bidResponse = bidResponse,
        )
        val adControllerDependencies: AdController.Dependencies = createAdControllerDependencies()
        // The AdController stays internal, and the caller only receives the SayPromoAd wrapper
        // built around it.
        val internalAd: SayPromoAd.Internal = AdController(
            initialState = adState,
            dependencies = adControllerDependencies,
        )
        val externalAd: SayPromoAd = SayPromoAd(
            internal = internalAd,
        )
        return externalAd
    }

    override fun generateToken(callback: SayPromoTokenCallback) {
        // The callback is passed to tokenLoader unchanged.
        tokenLoader.load(callback)
    }
}

/**
 * What an app calls to create ads and bid tokens; one per process, from the service locator.
 */
interface SayPromo {
    /**
     * Throws IllegalArgumentException when placeId is blank, and the two-argument overload also
     * throws when bidResponse is blank.
     */
    fun createAd(placeId: String): SayPromoAd
    fun createAd(placeId: String, bidResponse: String): SayPromoAd
    fun generateToken(callback: SayPromoTokenCallback)

    /**
     * What an app hands over when it does not name the ad server in its manifest's meta-data.
     */
    class Dependencies(
        val context: Context,
        val baseUrl: String,
    )
}
