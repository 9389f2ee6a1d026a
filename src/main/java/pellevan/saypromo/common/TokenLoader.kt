/*
 * Builds an SDK token in the background and delivers it through a callback. load returns at once
 * and launches a coroutine on coroutineScope with the work context. That coroutine collects
 * device, app and SDK details into a TokenDto, serializes it to JSON with jsonManager and
 * Base64-encodes the result. Any failure caught along the way is reported with a single fixed
 * message.
 */
package pellevan.saypromo.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import pellevan.saypromo.SayPromoTokenCallback
import pellevan.saypromo.model.dto.TokenDto
import pellevan.shared.util.checkIsActive
import pellevan.shared.util.ignoreErrorCoroutineContext
import pellevan.shared.util.throwIfCancel

fun TokenLoader(dependencies: TokenLoader.Dependencies): TokenLoader = object :
    TokenLoader, TokenLoader.Dependencies by dependencies {

    // A null device name or build id becomes an empty string. The generation time is
    // currentDuration formatted by dateTimeFormatter.
    private suspend fun createTokenDto(): TokenDto {
        checkIsActive()
        val screen = deviceInfo.screen
        return TokenDto(
            api = apiVersion.value,
            sdk = sdkVersion.code,
            screenHeight = screen.height,
            screenWidth = screen.width,
            packageName = appInfo.packageName,
            model = deviceInfo.name.orEmpty(),
            buildId = deviceInfo.buildId.orEmpty(),
            appodeal = advertisingIdManager.getOrLoad(),
            sdkDeviceId = deviceIdManager.value,
            locale = deviceInfo.locale,
            os = deviceInfo.os,
            timeTokenGeneration = dateTimeFormatter.format(currentDuration.value)
        )
    }

    override fun load(callback: SayPromoTokenCallback) {
        coroutineScope.launch(coroutineContexts.work + ignoreErrorCoroutineContext) {
            // Building, serializing and encoding share one try, so a failure at any of these steps
            // gives the same onError text, and the cause is not passed on.
            val token = try {
                val tokenDto = createTokenDto()
                val json = jsonManager.serializeTokenDto(tokenDto)
                base64Manager.encode(json)
            } catch (error: Throwable) {
                // The error goes through throwIfCancel before anything else, so onError is reached
                // only when that call returns normally.
                error.throwIfCancel()
                checkIsActive()
                callback.onError("Failed to generate token")
                return@launch
            }
            // onSuccess is called outside the try, so an exception thrown by the callback itself
            // never turns into an onError call.
            checkIsActive()
            callback.onSuccess(token)
        }
    }
}

interface TokenLoader {
    fun load(callback: SayPromoTokenCallback)

    interface Dependencies {
        val coroutineScope: CoroutineScope
        val coroutineContexts: CoroutineContexts
        val deviceInfo: DeviceInfo
        val apiVersion: ApiVersion
        val sdkVersion: SdkVersion
        val appInfo: AppInfo
        val advertisingIdManager: AdvertisingIdManager
        val deviceIdManager: DeviceIdManager
        val currentDuration: CurrentDuration
        val dateTimeFormatter: DateTimeFormatter
        val jsonManager: JsonManager
        val base64Manager: Base64Manager
    }
}
