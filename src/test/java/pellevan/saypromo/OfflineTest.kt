/*
 * Tests the offline creative cache against AdServerStandIn: syncing a mode downloads creatives
 * into the app's files under saypromo/offline and reports downloaded and cached counts. The cache
 * survives a reset of the service locator, is reused without fetching files again, and is removed
 * by clearing. A mode with no fill stops after one request. AdResponseMapper is checked on its own
 * for file paths, URLs and a bad URL. The second class gives the server a creative whose file is
 * missing and checks that the failed download leaves nothing behind.
 */
package pellevan.saypromo

import adserver.AdServerStandIn
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevan.saypromo.SayPromoOfflineAdMode.INTERSTITIAL
import pellevan.saypromo.SayPromoOfflineAdMode.REWARDED
import pellevan.saypromo.common.AdResponseMapper
import pellevan.saypromo.manager.ContentSource
import pellevan.saypromo.model.dto.AdResponseDto
import pellevan.saypromo.model.dto.ResourceDto
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OfflineTest : SdkTest() {

    /**
     * Root of the offline cache inside the app's files.
     */
    private val offlineFolder get() = File(context.filesDir, "saypromo/offline")
    /**
     * Counts only file downloads among the server's recorded requests, so repeated syncs can be
     * compared.
     */
    private val filesFetched get() = adServer.requestedPaths.count { it.startsWith("/files/") }

    @Test
    fun syncDownloadsCreativesThatOutliveARestart() = runBlocking {
        val offline = SayPromoOffline(dependencies)
        // Two creatives asked for, both downloaded and both left in the cache.
        assertEquals(SayPromoOfflineSyncResult(downloadedCount = 2, cachedCount = 2), offline.syncOfflineCreatives(INTERSTITIAL, 2))
        assertTrue(File(offlineFolder, "interstitial/creative-1/creative.png").isFile)
        assertTrue(File(offlineFolder, "interstitial/creative-2/template.html").isFile)

        // A new process: the start-up clearing leaves the offline cache, which is read back.
        serviceLocator = null
        val restarted = SayPromoOffline(dependencies)
        assertTrue(restarted.hasOfflineAd(INTERSTITIAL))
        // Only the synced mode has an ad.
        assertFalse(restarted.hasOfflineAd(REWARDED))
        restarted.clearOfflineCreatives()
        assertFalse(restarted.hasOfflineAd(INTERSTITIAL))
        // Clearing removes the whole offline folder, not just its entries.
        assertFalse(offlineFolder.exists())
    }

    @Test
    fun aCachedCreativeIsNotFetchedAgain() = runBlocking {
        val offline = SayPromoOffline(dependencies)
        offline.syncOfflineCreatives(INTERSTITIAL, 2)
        val fetched = filesFetched
        // Both are still reported as cached while the file count stays the same, so nothing was
        // downloaded twice.
        assertEquals(2, offline.syncOfflineCreatives(INTERSTITIAL, 2).cachedCount)
        assertEquals(fetched, filesFetched)
    }

    @Test
    fun noFillStopsTheAttempts() = runBlocking {
        assertEquals(SayPromoOfflineSyncResult(0, 0), SayPromoOffline(dependencies).syncOfflineCreatives(REWARDED, 3))
        // Three attempts were allowed, but the first empty answer ends the sync after one request.
        assertEquals(listOf("/offline"), adServer.requestedPaths)
    }

    @Test
    fun adResponseMapperMapsTheDtoAndRejectsABadUrl() = runBlocking {
        val mapper = AdResponseMapper(getSayPromoServiceLocator(dependencies))
        val dto = AdResponseDto(
            requestId = "request-1", creativeId = "creative-1",
            resource = ResourceDto(url = "http://127.0.0.1/files/creative.png", size = 99),
            creativeSettings = "{}", templateId = "template", templateUrl = "http://127.0.0.1/files/template.html",
            templateSize = null, templateSettings = null, cleanCache = false, trackLoadUrl = "http://127.0.0.1/load",
            trackImpressionUrl = "", trackClickUrl = "", trackCloseUrl = "", trackErrorUrl = "", trackEventUrl = "",
        )
        val adData = mapper.map(dto, "creative.png")
        // The creative's file is named by the second argument and placed under saypromo/creatives.
        assertEquals(File(context.filesDir, "saypromo/creatives/creative.png"), adData.creative.file)
        assertEquals("http://127.0.0.1/files/template.html".toHttpUrl(), adData.template.url)
        assertEquals("http://127.0.0.1/load".toHttpUrl(), adData.trackLoadUrl)
        // An empty tracking URL maps to null rather than failing.
        assertEquals(null, adData.trackClickUrl)

        val error = assertThrows(SayPromoThrowable.Parse::class.java) {
            runBlocking { mapper.map(dto.copy(templateUrl = "not a url"), "creative.png") }
        }
        // A URL that cannot be parsed fails the whole mapping with Parse, naming the text in its
        // message.
        assertEquals("Failed to parse url: not a url", error.message)
    }
}

@RunWith(RobolectricTestRunner::class)
class OfflineFailedDownloadTest : SdkTest() {
    // The second creative's file is missing on the server, so its download fails.
    override val adServer = AdServerStandIn(mapOf("interstitial" to listOf("creative-1" to "creative.png", "broken" to "missing.png")))

    @Test
    fun aFailedDownloadLeavesNoEntryAndNoFiles() = runBlocking {
        val offline = SayPromoOffline(dependencies)
        // One of two downloaded and cached: the broken creative counts in neither.
        assertEquals(SayPromoOfflineSyncResult(1, 1), offline.syncOfflineCreatives(SayPromoOfflineAdMode.INTERSTITIAL, 2))
        val locator = getSayPromoServiceLocator(dependencies)
        // The failed creative's folder does not exist, so no partial files are left.
        assertFalse(locator.filesManager.getTemplateFile(ContentSource.OfflineStorage("interstitial", "broken")).parentFile!!.exists())
        // The cache's only entry is the creative that downloaded.
        assertEquals("creative-1", locator.offlineCreativeManager.pickCached(SayPromoOfflineAdMode.INTERSTITIAL)?.creativeId)
    }
}
