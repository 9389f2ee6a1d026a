/*
 * Runs the SDK end to end the way an app would, against AdServerStandIn on the local machine,
 * printing what each step returns instead of asserting it. It creates online ads, generates a
 * token and waits for its callback, then syncs and checks offline creatives for each mode. It then
 * shows an offline interstitial, starts the ad screen from the intent that show produced, and
 * drives the template's interface by hand until the screen closes. Last, it clears the offline
 * cache and shows the ad again.
 */
package example

import adserver.AdServerStandIn
import android.app.Activity
import android.util.Base64
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevan.saypromo.R
import pellevan.saypromo.SayPromo
import pellevan.saypromo.SayPromoOffline
import pellevan.saypromo.SayPromoOfflineAd
import pellevan.saypromo.SayPromoOfflineAdMode
import pellevan.saypromo.SayPromoOfflineAdParams
import pellevan.saypromo.SayPromoTokenCallback
import pellevan.saypromo.ad.AdController
import pellevan.saypromo.screen.SayPromoAdActivity
import pellevan.saypromo.web.WebPlayerJavaScriptInterface
import pellevan.saypromo.widget.base.WebPlayerView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The SDK as an app calls it, with Robolectric as the host and the ad-server stand-in on
 * 127.0.0.1: `mvn -B test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        // Started first, since the SDK dependencies below are built from its base URL.
        val adServer = AdServerStandIn().apply { start() }
        val app = RuntimeEnvironment.getApplication()
        val dependencies = SayPromo.Dependencies(app, adServer.baseUrl)
        val sayPromo = SayPromo(dependencies)

        for (placeId in listOf("main_menu", "level_end")) {
            // Each created ad's controller state is printed to show the starting state for each
            // place id.
            println("createAd($placeId): ${(sayPromo.createAd(placeId).internal as AdController).state}")
        }
        try {
            // A blank place id is rejected with IllegalArgumentException, which is caught so the
            // run goes on.
            sayPromo.createAd(" ")
        } catch (error: IllegalArgumentException) {
            println("createAd(\" \") rejected: ${error.message}")
        }

        val tokenDone = CountDownLatch(1)
        // The callback runs from background work, so the latch lets the test thread wait for
        // either outcome.
        sayPromo.generateToken(object : SayPromoTokenCallback {
            override fun onSuccess(token: String) {
                // The token is Base64 without line breaks, so it is decoded with NO_WRAP to print
                // its content.
                println("token: $token\n  decoded: ${String(Base64.decode(token, Base64.NO_WRAP))}")
                tokenDone.countDown()
            }

            override fun onError(message: String) {
                println("token error: $message")
                tokenDone.countDown()
            }
        })
        // Bounded at 10 seconds, so a callback that never comes does not hang the run.
        tokenDone.await(10, TimeUnit.SECONDS)

        val offline = SayPromoOffline(dependencies)
        runBlocking {
            for (mode in SayPromoOfflineAdMode.values()) {
                // Each mode asks for up to 2 creatives; the result reports how many were
                // downloaded and cached.
                println("syncOfflineCreatives($mode, 2): ${offline.syncOfflineCreatives(mode, 2)}")
                println("hasOfflineAd($mode): ${offline.hasOfflineAd(mode)}")
            }
        }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = offline.createOfflineAd(SayPromoOfflineAdParams(SayPromoOfflineAdMode.INTERSTITIAL, videoDurationSeconds = 15))
        // Dispatchers.Unconfined starts collecting at once on this thread, so events are printed
        // as the ad sends them.
        CoroutineScope(Dispatchers.Unconfined).launch {
            ad.events.collect { println("event: ${if (it is SayPromoOfflineAd.Event.Error) it else it::class.simpleName}") }
        }
        ad.show(host)
        // The host's part: Android would start the ad screen from the intent that show started.
        val screen = Robolectric.buildActivity(SayPromoAdActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val webView = screen.findViewById<WebPlayerView>(R.id.sp_web_player).getChildAt(0) as WebView
        // Prints only the script the web player inserted, taken from between the first script tags
        // of the loaded page.
        println("ad screen loaded: <script>${shadowOf(webView).lastLoadDataWithBaseURL.data.substringAfter("<script>").substringBefore("</script>")}</script>")
        ad.pause()
        ad.resume()
        // Shows that the ad's pause and resume reached the screen's WebView.
        println("web view paused: ${shadowOf(webView).wasOnPauseCalled()}, resumed: ${shadowOf(webView).wasOnResumeCalled()}")
        // What the template's buttons call.
        val template = shadowOf(webView).getJavascriptInterface("SayPromo") as WebPlayerJavaScriptInterface
        template.showAlert("alert")
        // The template's close call is what finishes the ad screen.
        template.onClose()
        println("ad screen finishing: ${screen.isFinishing}")

        runBlocking { offline.clearOfflineCreatives() }
        println("after clearOfflineCreatives, hasOfflineAd(INTERSTITIAL): ${offline.hasOfflineAd(SayPromoOfflineAdMode.INTERSTITIAL)}")
        // Shown again after the cache is cleared; any resulting event reaches the collector
        // launched above.
        ad.show(host)
        adServer.shutdown()
    }
}
