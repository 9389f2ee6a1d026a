package pellevan.saypromo.model.dto

// Serialized as JSON under these property names, then Base64, to make the bid token.
data class TokenDto(
    val api: Int,
    val sdk: Int,
    val screenHeight: Int,
    val screenWidth: Int,
    val packageName: String,
    val model: String,
    val buildId: String,
    val appodeal: String?,
    val sdkDeviceId: String,
    val locale: String,
    val os: String,
    val timeTokenGeneration: String,
)
