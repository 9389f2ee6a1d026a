package pellevan.saypromo

sealed class SayPromoThrowable(message: String, cause: Throwable? = null) : Exception(message, cause) {
    // The ad's page failed to load in the web player.
    class Web(message: String) : SayPromoThrowable(message)

    class Parse(message: String, cause: Throwable? = null) : SayPromoThrowable(message, cause)
}
