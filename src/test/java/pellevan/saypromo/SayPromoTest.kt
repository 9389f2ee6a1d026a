/*
 * Tests the SayPromo entry point: creating ads checks and trims their arguments, building from a
 * context or from dependencies gives the same instance, start-up clears online creatives while
 * keeping the offline cache and loads the advertising id, and DebugFlag starts off. Each test
 * reads the ad's state through AdController.
 */
package pellevan.saypromo

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pellevan.saypromo.ad.AdController
import pellevan.saypromo.ad.AdControllerState
import pellevan.saypromo.common.AdvertisingIdManager
import pellevan.saypromo.common.DebugFlag
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SayPromoTest : SdkTest() {

    /**
     * The public ad holds its controller in internal; its state is what these tests check.
     */
    private val SayPromoAd.state get() = (internal as AdController).state

    @Test
    fun createAdGivesAnEmptyAdWithTheTrimmedPlaceAndAFreshId() {
        // The base URL is put in the manifest metadata so that SayPromo built from a context alone
        // finds the test server.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!
            .metaData = Bundle().apply { putString("pellevan.saypromo.BASE_URL", adServer.baseUrl) }
        val sayPromo = SayPromo(context)
        // Both routes return the one instance of the process.
        assertSame(sayPromo, SayPromo(dependencies))

        val first = sayPromo.createAd(" place ").state as AdControllerState.Empty
        val second = sayPromo.createAd("place").state as AdControllerState.Empty
        assertEquals("place", first.placeId)
        assertEquals(null, first.bidResponse)
        // The id is 20 letters or digits and differs between ads.
        assertTrue(first.id.matches(Regex("[A-Za-z0-9]{20}")))
        assertNotEquals(first.id, second.id)
        // A bid response is trimmed like the place id.
        assertEquals("bid", (sayPromo.createAd("p", " bid ").state as AdControllerState.Empty).bidResponse)
    }

    @Test
    fun blankArgumentsAreRejectedByName() {
        val sayPromo = SayPromo(dependencies)
        assertEquals("placeId is null or blank", assertThrows(IllegalArgumentException::class.java) { sayPromo.createAd(" ") }.message)
        // With both arguments blank, the place id is checked first.
        assertEquals("placeId is null or blank", assertThrows(IllegalArgumentException::class.java) { sayPromo.createAd("", "") }.message)
        assertEquals("bidResponse is null or blank", assertThrows(IllegalArgumentException::class.java) { sayPromo.createAd("p", " ") }.message)
    }

    @Test
    fun startUpDeletesOnlineCreativesLeavesOfflineOnesAndLoadsTheAdvertisingId() {
        val online = File(context.filesDir, "saypromo/creatives/old.png").apply { parentFile!!.mkdirs(); writeText("x") }
        val offline = File(context.filesDir, "saypromo/offline/entries.json").apply { parentFile!!.mkdirs(); writeText("[]") }
        val locator = getSayPromoServiceLocator(dependencies)
        // Start-up removes old online creatives in the background, so the test waits for it.
        waitUntil { !online.exists() }
        // The offline cache is kept through start-up.
        assertTrue(offline.exists())

        val loaded = CountDownLatch(1)
        // Every dependency comes from the locator except the advertising id manager, which signals
        // when start-up asks it to load.
        SayPromo(object : SayPromoDependencies by locator {
            override val advertisingIdManager = object : AdvertisingIdManager {
                override suspend fun getOrLoad(): String? = locator.advertisingIdManager.getOrLoad().also { loaded.countDown() }
            }
        })
        // Building SayPromo alone starts the load within five seconds.
        assertTrue(loaded.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun debugFlagIsOffUntilEnabled() {
        val debugFlag = DebugFlag()
        assertFalse(debugFlag.isDebug())
        debugFlag.enable()
        assertTrue(debugFlag.isDebug())
    }
}
