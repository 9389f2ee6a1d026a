package pellevan.saypromo

/**
 * The offline ad formats; each keeps its own cached creatives.
 */
enum class SayPromoOfflineAdMode {
    INTERSTITIAL,
    REWARDED,
}
