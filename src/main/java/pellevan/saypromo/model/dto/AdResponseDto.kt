package pellevan.saypromo.model.dto

/**
 * The ad server's answer, under the same JSON keys. Settings are kept as raw JSON text; a track
 * URL the server left out is empty.
 */
data class AdResponseDto(
    val requestId: String?,
    val creativeId: String,
    val resource: ResourceDto,
    val creativeSettings: String?,
    val templateId: String?,
    val templateUrl: String,
    val templateSize: Long?,
    val templateSettings: String?,
    val cleanCache: Boolean,
    val trackLoadUrl: String,
    val trackImpressionUrl: String,
    val trackClickUrl: String,
    val trackCloseUrl: String,
    val trackErrorUrl: String,
    val trackEventUrl: String,
)

data class ResourceDto(
    val url: String,
    val size: Long?,
)
