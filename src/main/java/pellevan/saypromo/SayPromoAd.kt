package pellevan.saypromo

/**
 * The app's handle on one ad; the work is done by the Internal behind it.
 */
class SayPromoAd internal constructor(
    internal val internal: Internal,
) {
    interface Internal
}
