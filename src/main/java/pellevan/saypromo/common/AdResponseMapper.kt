/*
 * Turns a parsed ad response into the AdData model the SDK uses. The factory returns an anonymous
 * object that takes the given Dependencies by delegation, which is how filesManager is reached
 * without a field. Creative and template URLs go through toHttpUrlSafe, so a bad one fails the
 * whole mapping. Tracking URLs use toHttpUrlOrNull, so an unparsable one becomes null and the ad
 * is still built.
 */
package pellevan.saypromo.common

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import pellevan.saypromo.manager.FilesManager
import pellevan.saypromo.model.data.AdData
import pellevan.saypromo.model.data.CreativeData
import pellevan.saypromo.model.data.TemplateData
import pellevan.saypromo.model.dto.AdResponseDto
import pellevan.saypromo.model.dto.ResourceDto
import pellevan.saypromo.util.toHttpUrlSafe

fun AdResponseMapper(dependencies: AdResponseMapper.Dependencies): AdResponseMapper = object :
    AdResponseMapper, AdResponseMapper.Dependencies by dependencies {

    // The local file comes from filesManager using the caller's creativeFileName, not a value in
    // the DTO, and the same name is stored as fileName.
    private suspend fun mapCreative(creative: ResourceDto, creativeFileName: String): CreativeData =
        CreativeData(
            file = filesManager.getCreativeFile(creativeFileName),
            size = creative.size,
            fileName = creativeFileName,
            url = creative.url.toHttpUrlSafe()
        )

    private fun AdResponseDto.mapTemplate(): TemplateData = TemplateData(
        id = templateId,
        url = templateUrl.toHttpUrlSafe(),
        size = templateSize
    )

    // Named arguments run in the order written, so the creative is mapped, including the file
    // lookup, before the template URL is checked.
    override suspend fun map(dto: AdResponseDto, creativeFileName: String) = AdData(
        requestId = dto.requestId,
        creativeId = dto.creativeId,
        creative = mapCreative(dto.resource, creativeFileName),
        creativeSettings = dto.creativeSettings,
        template = dto.mapTemplate(),
        templateSettings = dto.templateSettings,
        cleanCache = dto.cleanCache,
        trackLoadUrl = dto.trackLoadUrl.toHttpUrlOrNull(),
        trackImpressionUrl = dto.trackImpressionUrl.toHttpUrlOrNull(),
        trackClickUrl = dto.trackClickUrl.toHttpUrlOrNull(),
        trackCloseUrl = dto.trackCloseUrl.toHttpUrlOrNull(),
        trackErrorUrl = dto.trackErrorUrl.toHttpUrlOrNull(),
        trackEventUrl = dto.trackEventUrl.toHttpUrlOrNull(),
    )
}

interface AdResponseMapper {
    // Throws SayPromoThrowable.Parse when the creative's or the template's URL is not one.
    suspend fun map(dto: AdResponseDto, creativeFileName: String): AdData

    interface Dependencies {
        val filesManager: FilesManager
    }
}
