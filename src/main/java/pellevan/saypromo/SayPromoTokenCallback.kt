package pellevan.saypromo

// Called once per generateToken, on a background thread.
interface SayPromoTokenCallback {
    fun onSuccess(token: String)
    fun onError(message: String)
}
