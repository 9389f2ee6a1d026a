package pellevan.saypromo.ad

sealed interface AdControllerState {
    // bidResponse is null for an ad created without one.
    data class Empty(
        val placeId: String,
        val id: String,
        val bidResponse: String?,
    ) : AdControllerState
}
