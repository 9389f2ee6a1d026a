/*
 * Shows a cached offline creative and turns the ad screen's callbacks into a stream of ad events.
 * show picks an entry for the configured mode, rewrites its settings JSON, hands both to the
 * screen data manager and starts the ad activity. The activity reads that data back and reports
 * through the callback methods below, each of which is ignored unless displayed is true. The
 * displayed flag is guarded by the instance lock. Because every closing callback clears it, only
 * the first of Hidden, Destroyed or Error is emitted per show, and the shared screen data is
 * cleared exactly once.
 */
package pellevan.saypromo.offline

import android.app.Activity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject
import pellevan.saypromo.SayPromoOfflineAd
import pellevan.saypromo.SayPromoOfflineAdMode
import pellevan.saypromo.SayPromoOfflineAdParams
import pellevan.saypromo.SayPromoThrowable
import pellevan.saypromo.manager.AdScreenDataManager
import pellevan.saypromo.manager.ContentSource
import pellevan.saypromo.manager.OfflineCreativeManager
import pellevan.saypromo.model.data.OfflineCreativeEntry
import pellevan.saypromo.screen.createAdActivityIntent

internal class SayPromoOfflineAdImpl(
    dependencies: OfflineAd.Dependencies,
    private val params: SayPromoOfflineAdParams
) : OfflineAd, OfflineAd.Dependencies by dependencies {

    private val offlineAdMode: SayPromoOfflineAdMode
        get() = params.mode

    /**
     * A slow collector loses the oldest pending event rather than making the emitter wait or fail.
     */
    override val events = MutableSharedFlow<SayPromoOfflineAd.Event>(
        extraBufferCapacity = 1, // So that tryEmit can succeed
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Set by the activity while it is alive and nulled on cleanup; pause, resume and hide do
     * nothing through it while it is null.
     */
    private var activityController: OfflineAdActivityController? = null
    /**
     * True from a successful pick in show until the first closing callback; every lifecycle
     * callback checks it first.
     */
    private var displayed = false

    /**
     * Clears the shared screen data and forgets the activity controller; runs once per closing
     * path.
     */
    private fun cleanupState() {
        adScreenDataManager.clear()
        activityController = null
    }

    /** Build CREATIVE_SETTINGS JSON, injecting videoTimer from the ad params. */
    private fun creativeSettingsJson(entry: OfflineCreativeEntry): String {
        // A null entry setting becomes an empty object, so the result is always an object string;
        // malformed text throws JSONException.
        val json = JSONObject(entry.creativeSettings ?: "{}")
        // Overwrites any videoTimer already in the entry, e.g. {"videoTimer":5} with 30 in the
        // params becomes {"videoTimer":30}.
        json.put("videoTimer", params.videoDurationSeconds)
        return json.toString()
    }

    /** Build TEMPLATE_SETTINGS JSON, renaming playablePath to endcardPath. */
    private fun templateSettingsJson(entry: OfflineCreativeEntry): String {
        val json = JSONObject(entry.templateSettings ?: "{}")
        if (json.has("playablePath")) {
            // JSONObject.remove returns the removed value, so the value moves unchanged:
            // {"playablePath":"a"} becomes {"endcardPath":"a"}, replacing any existing
            // endcardPath.
            json.put("endcardPath", json.remove("playablePath"))
        }
        return json.toString()
    }

    override fun setActivityController(activityController: OfflineAdActivityController?) {
        this.activityController = activityController
    }

    @Synchronized
    override fun show(activity: Activity) {
        // A second show while an ad is up is ignored and emits no event.
        if (displayed) return

        // With no cached entry an Error event is emitted and displayed stays false, so show can be
        // called again later.
        val entry = offlineCreativeManager.pickCached(offlineAdMode)
        if (entry == null) {
            val error = IllegalStateException("No cached offline creative for mode $offlineAdMode")
            events.tryEmit(SayPromoOfflineAd.Event.Error(error))
            return
        }

        // Set before the activity starts so callbacks from the new screen pass their displayed
        // checks.
        displayed = true

        val contentSource = ContentSource.OfflineStorage(
            offlineType = entry.offlineType,
            creativeId = entry.creativeId
        )

        // This object is passed as the screen API; AdActivity reads it back from the manager and
        // routes its callbacks here.
        val set = adScreenDataManager.set(
            adScreenApi = this,
            contentSource = contentSource,
            creativeSettings = creativeSettingsJson(entry),
            templateSettings = templateSettingsJson(entry)
        )

        // false means the manager refused the data. Only an error is emitted and no activity
        // starts, so displayed is cleared and a later show can run.
        if (set) {
            // The intent is created from the caller's activity, so the ad screen opens on top of
            // it.
            activity.startActivity(activity.createAdActivityIntent())
        } else {
            displayed = false
            val error = IllegalStateException("Ad already displayed")
            events.tryEmit(SayPromoOfflineAd.Event.Error(error))
        }
    }

    override fun pause() {
        activityController?.pause()
    }

    override fun resume() {
        activityController?.resume()
    }

    @Synchronized
    override fun hide() {
        // If nothing is shown, nothing happens; otherwise the screen closes and Hidden is emitted.
        if (!displayed) return
        displayed = false
        // The controller must be called before cleanupState, which nulls it.
        activityController?.hide()
        cleanupState()
        events.tryEmit(SayPromoOfflineAd.Event.Hidden)
    }

    @Synchronized
    override fun onDisplayed() {
        // Displayed is emitted only for a show that got past the checks in show.
        if (!displayed) return
        events.tryEmit(SayPromoOfflineAd.Event.Displayed)
    }

    @Synchronized
    override fun onAction() {
        if (!displayed) return
        events.tryEmit(SayPromoOfflineAd.Event.Action)
    }

    @Synchronized
    override fun onHidden() {
        // Close-button path: Hidden is emitted here, and the onDestroyed that follows finish()
        // finds displayed false and emits nothing.
        if (!displayed) return
        displayed = false
        cleanupState()
        events.tryEmit(SayPromoOfflineAd.Event.Hidden)
    }

    @Synchronized
    override fun onDestroyed() {
        // Reached only when the screen is destroyed without a prior close or error callback; it
        // emits Destroyed instead of Hidden.
        if (!displayed) return
        displayed = false
        cleanupState()
        events.tryEmit(SayPromoOfflineAd.Event.Destroyed)
    }

    @Synchronized
    override fun onOpenLink() {
        if (!displayed) return
        events.tryEmit(SayPromoOfflineAd.Event.Click)
    }

    @Synchronized
    override fun onError(web: SayPromoThrowable.Web) {
        // Emits the web error as the single closing event; the view model then closes the screen,
        // and the later onDestroyed is ignored.
        if (!displayed) return
        displayed = false
        cleanupState()
        events.tryEmit(SayPromoOfflineAd.Event.Error(web))
    }

    // Template events and clicks are ignored in offline mode.
    override fun onEvent(name: String, category: String, value: String, data: Map<String, Any?>) {}
    override fun onClick(url: String, data: Map<String, Any?>) {}
}
