package pellevan.saypromo.model.data

import okhttp3.HttpUrl
import java.io.File

data class AdData(
    val requestId: String?,
    val creativeId: String,
    val creative: CreativeData,
    val creativeSettings: String?,
    val template: TemplateData,
    val templateSettings: String?,
    val cleanCache: Boolean,
    val trackLoadUrl: HttpUrl?,
    val trackImpressionUrl: HttpUrl?,
    val trackClickUrl: HttpUrl?,
    val trackCloseUrl: HttpUrl?,
    val trackErrorUrl: HttpUrl?,
    val trackEventUrl: HttpUrl?,
)

// file is where the creative is kept under fileName; size is the server's, when it gave one.
data class CreativeData(
    val file: File,
    val size: Long?,
    val fileName: String,
    val url: HttpUrl,
)

data class TemplateData(
    val id: String?,
    val url: HttpUrl,
    val size: Long?,
)
