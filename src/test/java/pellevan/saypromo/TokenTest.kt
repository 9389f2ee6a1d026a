/*
 * Tests generateToken: a token is Base64 of a JSON object describing the device and app, and every
 * callback is counted so a test can assert that exactly one arrives. The first test decodes it and
 * checks each field against Robolectric's device values, a generation time within the test's
 * window and a device id kept across tokens. The second swaps in a TokenLoader whose device id
 * throws and expects one error and no token.
 */
package pellevan.saypromo

import android.os.Build
import android.util.Base64
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevan.saypromo.common.DeviceIdManager
import pellevan.saypromo.common.TokenLoader
import java.time.Instant
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TokenTest : SdkTest() {

    // Every callback call, as "success:TOKEN" or "error:MESSAGE", once the background work is done.
    private fun SayPromo.tokenCalls(): List<String> {
        val calls = CopyOnWriteArrayList<String>()
        generateToken(object : SayPromoTokenCallback {
            override fun onSuccess(token: String) { calls.add("success:$token") }
            override fun onError(message: String) { calls.add("error:$message") }
        })
        waitUntil { calls.isNotEmpty() }
        // The extra wait lets any second callback arrive, so a double call would show up in the
        // list.
        Thread.sleep(100)
        return calls
    }

    private fun decode(call: String): JsonObject =
        JsonParser.parseString(String(Base64.decode(call.removePrefix("success:"), Base64.NO_WRAP))).asJsonObject

    @Test
    fun tokenIsBase64JsonOfTheDeviceAndApp() {
        // Taken before SayPromo is built, as the lower bound for the generation time.
        val before = Instant.now()
        val sayPromo = SayPromo(dependencies)
        val calls = sayPromo.tokenCalls()
        assertEquals(1, calls.size)
        val token = decode(calls.single())
        val metrics = context.resources.displayMetrics

        assertEquals(context.packageName, token["packageName"].asString)
        assertEquals(metrics.widthPixels, token["screenWidth"].asInt)
        assertEquals(metrics.heightPixels, token["screenHeight"].asInt)
        assertEquals(Build.MODEL, token["model"].asString)
        assertEquals(Build.ID, token["buildId"].asString)
        assertEquals(Locale.getDefault().toLanguageTag(), token["locale"].asString)
        assertEquals("android", token["os"].asString)
        assertEquals(1, token["api"].asInt)
        assertEquals(1, token["sdk"].asInt)
        // The advertising id is compared with what AdvertisingIdClient returns in the same
        // environment.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(context).id, token["appodeal"].asString)
        val generated = Instant.parse(token["timeTokenGeneration"].asString)
        // The generation time must fall between the start of the test, with a one-millisecond
        // slack, and now.
        assertTrue(!generated.isBefore(before.minusMillis(1)) && !generated.isAfter(Instant.now()))
        // A second token from the same instance carries the same device id.
        assertEquals(token["sdkDeviceId"].asString, decode(sayPromo.tokenCalls().single())["sdkDeviceId"].asString)
    }

    @Test
    fun aFailingSourceGivesOneErrorAndNoToken() {
        val locator = getSayPromoServiceLocator(dependencies)
        val failingLoader = TokenLoader(object : TokenLoader.Dependencies by locator {
            override val deviceIdManager = object : DeviceIdManager {
                // Reading the device id throws, so token generation fails partway.
                override val value: String get() = error("no preferences")
            }
        })
        // Only the token loader is replaced; all other dependencies come from the locator.
        val sayPromo = SayPromo(object : SayPromoDependencies by locator {
            override val tokenLoader = failingLoader
        })
        // The failure is reported once, with a fixed message, and no success follows.
        assertEquals(listOf("error:Failed to generate token"), sayPromo.tokenCalls())
    }
}
