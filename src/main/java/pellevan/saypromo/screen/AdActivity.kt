/*
 * Hosts a full-screen web player for whatever ad the shared screen data manager currently holds.
 * onCreate reads that data and finishes at once if there is none. For an offline ad it installs a
 * controller that lets the ad finish, pause or resume this screen. It then builds a view model
 * whose setData callback feeds the settings and content source into the player. onDestroy undoes
 * this wiring, while onPause and onResume drive the player and the keep-screen-on flag.
 */
package pellevan.saypromo.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import pellevan.saypromo.R
import pellevan.saypromo.getSayPromoServiceLocator
import pellevan.saypromo.manager.ContentSource
import pellevan.saypromo.offline.OfflineAd
import pellevan.saypromo.offline.OfflineAdActivityController
import pellevan.saypromo.widget.base.WebPlayerView
import pellevan.shared.util.hideSystemUI

abstract class AdActivity : ComponentActivity() {

    internal var adViewModel: AdViewModel? = null
    private var offlineAd: OfflineAd? = null

    private var webPlayerView: WebPlayerView? = null

    /**
     * Returns false instead of throwing when the URL cannot be opened, e.g. when no app handles
     * the VIEW intent.
     */
    internal fun open(url: String): Boolean = try {
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        true
    } catch (e: Throwable) {
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.hideSystemUI()
        super.onCreate(savedInstanceState)

        val data = getSayPromoServiceLocator().adScreenDataManager.get()
        // With no data to show, the screen closes immediately, before any view model or controller
        // exists.
        if (data == null) {
            finish()
            return
        }

        val adScreenApi = data.adScreenApi
        if (adScreenApi is OfflineAd) {
            offlineAd = adScreenApi
            // Each controller call is wrapped in runOnUiThread so the ad object may call it from
            // any thread.
            adScreenApi.setActivityController(object : OfflineAdActivityController {
                override fun hide() = runOnUiThread { finish() }
                override fun pause() = runOnUiThread { webPlayerView?.pause() }
                override fun resume() = runOnUiThread { webPlayerView?.resume() }
            })
        }

        onBackPressedDispatcher.addCallback {
            // no-op: back press does not close the ad
        }

        setContentView(R.layout.sp_ad)

        webPlayerView = findViewById(R.id.sp_web_player)

        // setData runs from init below, after webPlayerView has been looked up.
        adViewModel = AdViewModel(data, object : AdScreenViewCallback {
            override fun closeScreen() {
                finish()
            }

            override fun setData(
                contentSource: ContentSource,
                creativeSettings: String,
                templateSettings: String
            ) {
                val adActivityWebCallback = AdActivityWebCallback(
                    context = this@AdActivity,
                )
                webPlayerView?.setCallback(adActivityWebCallback)
                // The startup variables are set before start, and the callback before both.
                webPlayerView?.setStartupAssignments(
                    assignments = mapOf(
                        "CREATIVE_SETTINGS" to creativeSettings,
                        "TEMPLATE_SETTINGS" to templateSettings,
                    )
                )
                webPlayerView?.start(
                    contentSource = contentSource
                )
            }
        })
        // init first reports onDisplayed to the ad, then calls setData above.
        adViewModel?.init()
    }

    override fun onDestroy() {
        // For an offline ad this emits Destroyed only if no close or error callback ran first.
        adViewModel?.onDestroy()
        // The controller is detached so the ad can no longer call finish or the player on this
        // destroyed activity.
        offlineAd?.setActivityController(null)
        offlineAd = null
        // The callback is cleared before stop so the player cannot reach this activity during
        // shutdown.
        webPlayerView?.setCallback(null)
        webPlayerView?.stop()
        super.onDestroy()
    }

    override fun onPause() {
        // The screen may sleep while paused; onResume sets the flag again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        webPlayerView?.pause()
        super.onPause()
    }

    override fun onResume() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.hideSystemUI()
        super.onResume()
        // The player resumes after super.onResume, mirroring onPause, which pauses it before
        // super.
        webPlayerView?.resume()
    }
}
