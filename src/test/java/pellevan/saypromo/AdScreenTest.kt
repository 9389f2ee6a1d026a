/*
 * Tests the offline interstitial's screen path through Robolectric: showing an ad, building
 * SayPromoAdActivity from the intent started on a host activity, and inspecting the WebView inside
 * the web player. Each test collects the ad's events into a shared list and asserts their exact
 * order, so an extra or missing event fails it. The cases cover what page is loaded, how template
 * calls become events and close the screen, pause, resume and hide, a screen destroyed without
 * closing, and the failures that end in one Error event.
 */
package pellevan.saypromo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pellevan.saypromo.SayPromoOfflineAd.Event
import pellevan.saypromo.SayPromoOfflineAdMode.INTERSTITIAL
import pellevan.saypromo.screen.SayPromoAdActivity
import pellevan.saypromo.web.WebPlayerJavaScriptInterface
import pellevan.saypromo.widget.base.WebPlayerView
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AdScreenTest : SdkTest() {
    /**
     * Thread-safe list, since events may be added from whichever thread the ad emits on.
     */
    private val events = CopyOnWriteArrayList<Event>()
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * With sync false nothing is cached, which the failure test uses to show an ad that cannot
     * play.
     */
    private fun createAd(sync: Boolean = true): SayPromoOfflineAd {
        val offline = SayPromoOffline(dependencies)
        if (sync) runBlocking { offline.syncOfflineCreatives(INTERSTITIAL, 1) }
        val ad = offline.createOfflineAd(SayPromoOfflineAdParams(INTERSTITIAL, videoDurationSeconds = 12))
        // Unconfined collection adds each event to the list as soon as it is sent, before the next
        // step of the test.
        CoroutineScope(Dispatchers.Unconfined).launch { ad.events.collect { events.add(it) } }
        return ad
    }

    // Shows the ad and creates the ad screen from the intent that show started.
    private fun showAdScreen(ad: SayPromoOfflineAd): ActivityController<SayPromoAdActivity> {
        ad.show(host)
        val intent: Intent = shadowOf(host).nextStartedActivity
        // Shows that show started exactly the SDK's ad screen.
        assertEquals(SayPromoAdActivity::class.java.name, intent.component?.className)
        // Only created, so each test moves the screen through further lifecycle steps itself.
        return Robolectric.buildActivity(SayPromoAdActivity::class.java, intent).create()
    }

    /**
     * The WebView is the web player's only child.
     */
    private val Activity.webView get() = findViewById<WebPlayerView>(R.id.sp_web_player).getChildAt(0) as WebView
    private val Activity.template get() = shadowOf(webView).getJavascriptInterface("SayPromo") as WebPlayerJavaScriptInterface

    @Test
    fun showPlaysTheCachedTemplateWithItsSettings() {
        val screen = showAdScreen(createAd()).start().resume().get()
        val page = shadowOf(screen.webView).lastLoadDataWithBaseURL
        // The base URL is the cached creative's folder, so the template finds its files beside it.
        assertEquals(File(context.filesDir, "saypromo/offline/interstitial/creative-1/").toURI().toString(), page.baseUrl)
        // The script must be inserted after the doctype, not before it.
        assertTrue(page.data.startsWith("<!DOCTYPE html>"))
        // The script sits right after the head tag; videoTimer 12 follows from
        // videoDurationSeconds = 12 in createAd.
        assertTrue(page.data.contains(
            """<head><script>var CREATIVE_SETTINGS = {"videoTimer":12};var TEMPLATE_SETTINGS = {"endcardPath":"creative.png"};</script><meta"""
        ))
        // Loading the screen yields only Displayed.
        assertEquals(listOf(Event.Displayed), events)
    }

    @Test
    fun templateCallsBecomeEventsAndTheScreenClosesOnce() {
        val controller = showAdScreen(createAd()).start().resume().visible()
        val screen = controller.get()
        screen.template.showAlert("message")
        // The test expects the store id in the JSON to give a market link for that package.
        screen.template.onOpenAdLink("undefined", "https://127.0.0.1/app", """{"storeID":"pellevan.example"}""")
        assertEquals("market://details?id=pellevan.example", shadowOf(screen).nextStartedActivity.dataString)
        screen.template.onCheckAudioSettings()
        // The audio answer is posted to the main thread, so the looper must run before the script
        // appears.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(screen.webView).lastEvaluatedJavascript.contains("window.onAudioSettings("))

        screen.onBackPressed()
        // Back press does not close the ad screen; only the template's close does.
        assertFalse(screen.isFinishing)
        screen.template.onClose()
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
        // Closing and then destroying the screen produce a single Hidden event.
        assertEquals(listOf(Event.Displayed, Event.Action, Event.Click, Event.Hidden), events)
    }

    @Test
    fun pauseResumeAndHideReachTheScreen() {
        val ad = createAd()
        val screen = showAdScreen(ad).get()
        // The ad's pause and resume reach the WebView of the screen it shows.
        ad.pause()
        assertTrue(shadowOf(screen.webView).wasOnPauseCalled())
        ad.resume()
        assertTrue(shadowOf(screen.webView).wasOnResumeCalled())
        // hide finishes the screen and ends with Hidden.
        ad.hide()
        assertTrue(screen.isFinishing)
        assertEquals(listOf(Event.Displayed, Event.Hidden), events)
    }

    @Test
    fun aScreenDestroyedUnclosedEndsInDestroyedAndFreesTheNextShow() {
        val ad = createAd()
        // Destroyed without a close, the ad reports Destroyed instead of Hidden.
        showAdScreen(ad).destroy()
        assertEquals(listOf(Event.Displayed, Event.Destroyed), events)
        // showAdScreen asserts a new screen intent, so this fails unless the destroy freed the ad
        // to show again.
        showAdScreen(ad)
    }

    @Test
    fun failuresEndInOneError() {
        // Nothing cached: show reports it and starts nothing.
        val uncached = createAd(sync = false)
        uncached.show(host)
        assertNull(shadowOf(host).nextStartedActivity)
        // Exactly one event, the Error, and no screen started.
        assertTrue((events.single() as Event.Error).throwable is IllegalStateException)

        // While another ad holds the screen, show is refused with an error; once that ad is
        // hidden, the refused ad shows.
        events.clear()
        val first = createAd()
        val second = createAd()
        showAdScreen(first)
        // The second ad is refused while the first holds the screen.
        second.show(host)
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(events.last() is Event.Error)
        first.hide()
        // After the first is hidden, the second now starts a screen.
        showAdScreen(second)
        second.hide()

        // A template that cannot be read: the screen reports it and closes.
        events.clear()
        val ad = createAd()
        // Deleting the template makes WebPlayerView fail to read it when the screen starts.
        File(context.filesDir, "saypromo/offline/interstitial/creative-1/template.html").delete()
        val screen = showAdScreen(ad).get()
        assertTrue(screen.isFinishing)
        // Errors are compared by class, since the exception instance cannot be known in advance.
        assertEquals(listOf(Event.Displayed, Event.Error::class), events.map { if (it is Event.Error) it::class else it })
        assertTrue((events[1] as Event.Error).throwable is SayPromoThrowable.Web)

        // Started without an ad to show, the screen closes at once.
        assertTrue(Robolectric.buildActivity(SayPromoAdActivity::class.java).create().get().isFinishing)
    }
}
