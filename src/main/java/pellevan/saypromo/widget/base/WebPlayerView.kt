/*
 * Shows an ad template in a WebView that fills the view and turns the template's script calls into
 * Callback calls. The owner sets the callback and any startup assignments first, then calls start
 * with a ContentSource. start reads the template file from the files manager, puts a script
 * defining each assignment as a global into the page, and loads it with the template's folder as
 * base URL. pause, resume and stop pass straight to the WebView, and stop ends it for good.
 */
package pellevan.saypromo.widget.base

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import pellevan.saypromo.SayPromoThrowable
import pellevan.saypromo.common.JsParamsParser
import pellevan.saypromo.common.LinkMapper
import pellevan.saypromo.getSayPromoServiceLocator
import pellevan.saypromo.manager.ContentSource
import pellevan.saypromo.model.data.LinkData
import pellevan.saypromo.web.WebPlayerJavaScriptInterface

/**
 * Plays an ad's template in a WebView; the template's calls reach the callback.
 */
class WebPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Callback {
        fun onClose()
        fun onAction()
        fun onClick(url: String?, params: Map<String, Any?>?)
        fun onEvent(name: String, category: String?, label: String?, params: Map<String, Any?>?)
        fun onOpenLink(linkData: LinkData)
        fun onError(web: SayPromoThrowable.Web)
    }

    /**
     * The template's interface lambdas read this field from the thread that runs script calls, not
     * the one that called setCallback, so the write must be visible to them.
     */
    @Volatile
    private var callback: Callback? = null
    private var startupAssignments: Map<String, String> = emptyMap()

    private val webView = WebView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    init {
        webView.settings.javaScriptEnabled = true
        // The template reaches the creative beside it in the app's files.
        webView.settings.allowFileAccess = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failure of the page itself is reported; a failed image or script inside
                // it is ignored, so at most the main load produces an error.
                if (request.isForMainFrame) callback?.onError(SayPromoThrowable.Web(error.description.toString()))
            }
        }
        // Every lambda reads callback when it is invoked, so a callback set or cleared later takes
        // effect without adding the interface again.
        webView.addJavascriptInterface(
            WebPlayerJavaScriptInterface(
                jsParamsParser = JsParamsParser(),
                linkMapper = LinkMapper(),
                onClick = { url, params -> callback?.onClick(url, params) },
                onClose = { callback?.onClose() },
                onEvent = { name, category, label, params -> callback?.onEvent(name, category, label, params) },
                onOpenLink = { callback?.onOpenLink(it) },
                onCheckAudioSettings = { post { answerAudioSettings() } },
                onAction = { callback?.onAction() },
            ),
            JAVASCRIPT_INTERFACE_NAME,
        )
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    // Each name becomes a global of the page, holding its JSON, before the template's scripts run.
    fun setStartupAssignments(assignments: Map<String, String>) {
        startupAssignments = assignments
    }

    /**
     * The assignments must be set before this call, because they are written into the page text
     * that is loaded here.
     */
    fun start(contentSource: ContentSource) {
        val templateFile = getSayPromoServiceLocator().filesManager.getTemplateFile(contentSource)
        val template = try {
            templateFile.readText()
        } catch (error: Exception) {
            // Nothing is loaded after a read failure; the error callback is how the owner learns
            // the ad cannot play.
            callback?.onError(SayPromoThrowable.Web("Failed to read template: ${error.message}"))
            return
        }
        // With no assignments this yields an empty "<script></script>", which is still inserted.
        val script = startupAssignments.entries.joinToString("", "<script>", "</script>") { (name, json) ->
            "var $name = $json;"
        }
        // Into the head when there is one, so that a doctype stays first.
        val at = Regex("<head[^>]*>", RegexOption.IGNORE_CASE).find(template)?.range?.last?.plus(1) ?: 0
        // The base URL is the template's folder, so relative paths in the page, such as the
        // creative's file, resolve beside the template.
        webView.loadDataWithBaseURL(
            templateFile.parentFile!!.toURI().toString(),
            template.substring(0, at) + script + template.substring(at),
            "text/html",
            "UTF-8",
            null,
        )
    }

    fun pause() {
        webView.onPause()
    }

    fun resume() {
        webView.onResume()
    }

    fun stop() {
        // A destroyed WebView must not be called again, so a view is not restarted after stop.
        webView.destroy()
    }

    // The template asks whether the media volume is muted, to start its video muted or not.
    private fun answerAudioSettings() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Muted means the media stream's volume is exactly 0; any other level answers false.
        val muted = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
        // The call is guarded so a template that does not define onAudioSettings gets no script
        // error.
        webView.evaluateJavascript("window.onAudioSettings && window.onAudioSettings($muted)", null)
    }

    private companion object {
        // The name the template calls the SDK by.
        const val JAVASCRIPT_INTERFACE_NAME = "SayPromo"
    }
}
