/*
 * Converts with Gson between JSON text and the SDK's token, ad-response and offline-entry types.
 * Tokens and offline entries go through Gson's reflective mapping, so their JSON keys follow the
 * property names. The ad response is read key by key from a parsed tree, so a missing required key
 * fails with a message naming it, and optional keys fall back to null, false or empty text.
 */
package pellevan.saypromo.common

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import pellevan.saypromo.model.data.OfflineCreativeEntry
import pellevan.saypromo.model.dto.AdResponseDto
import pellevan.saypromo.model.dto.ResourceDto
import pellevan.saypromo.model.dto.TokenDto
import pellevan.saypromo.util.optRawJsonString
import pellevan.saypromo.util.optString
import pellevan.shared.util.getOrEmpty

interface JsonManager {
    fun serializeTokenDto(tokenDto: TokenDto): String
    fun parseAdResponseDto(json: String): AdResponseDto
    fun serializeOfflineCreativeEntries(entries: List<OfflineCreativeEntry>): String
    fun parseOfflineCreativeEntries(json: String): List<OfflineCreativeEntry>
}

fun JsonManager(): JsonManager = object : JsonManager {
    private val gson = Gson()

    override fun serializeTokenDto(tokenDto: TokenDto): String = gson.toJson(tokenDto)

    // The settings stay raw JSON text: the template reads them, the SDK does not.
    override fun parseAdResponseDto(json: String): AdResponseDto {
        // Throws if the text is not a JSON object; a response without a resource object fails as
        // soon as resource is first used below.
        val root = JsonParser.parseString(json).asJsonObject
        val resource = root.getAsJsonObject("resource")
        // Sizes arrive as text, so toLong throws NumberFormatException on a non-numeric size.
        // cleanCache is true only when optString yields exactly "true", and any other value gives
        // false.
        return AdResponseDto(
            requestId = root.optString("requestId"),
            creativeId = root.required("creativeId"),
            resource = ResourceDto(url = resource.required("url"), size = resource.optString("size")?.toLong()),
            creativeSettings = root.optRawJsonString("creativeSettings"),
            templateId = root.optString("templateId"),
            templateUrl = root.required("templateUrl"),
            templateSize = root.optString("templateSize")?.toLong(),
            templateSettings = root.optRawJsonString("templateSettings"),
            cleanCache = root.optString("cleanCache") == "true",
            trackLoadUrl = root.optString("trackLoadUrl").getOrEmpty(),
            trackImpressionUrl = root.optString("trackImpressionUrl").getOrEmpty(),
            trackClickUrl = root.optString("trackClickUrl").getOrEmpty(),
            trackCloseUrl = root.optString("trackCloseUrl").getOrEmpty(),
            trackErrorUrl = root.optString("trackErrorUrl").getOrEmpty(),
            trackEventUrl = root.optString("trackEventUrl").getOrEmpty(),
        )
    }

    // Turns a missing key into an IllegalArgumentException that names the key.
    private fun JsonObject.required(key: String): String =
        requireNotNull(optString(key)) { "No $key in the ad response" }

    override fun serializeOfflineCreativeEntries(entries: List<OfflineCreativeEntry>): String = gson.toJson(entries)

    // The anonymous TypeToken keeps the list's element type at run time, so Gson builds
    // OfflineCreativeEntry objects instead of maps.
    override fun parseOfflineCreativeEntries(json: String): List<OfflineCreativeEntry> =
        gson.fromJson(json, object : TypeToken<List<OfflineCreativeEntry>>() {}.type)
}
