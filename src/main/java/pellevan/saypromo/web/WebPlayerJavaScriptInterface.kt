/*
 * Bridge exposed to a WebView's JavaScript. Each @JavascriptInterface method turns
 * undefined-marker strings into null with nullIfJsUndefined and parses the params string into a
 * map with JsParamsParser. It then forwards the result to the matching callback given at
 * construction. onOpenAdLink also pulls store IDs from the params and builds a LinkData with
 * LinkMapper first. Android WebView calls these methods on a background thread, so callbacks that
 * touch UI must switch threads.
 */
package pellevan.saypromo.web

import android.webkit.JavascriptInterface
import pellevan.saypromo.common.JsParamsParser
import pellevan.saypromo.common.LinkMapper
import pellevan.saypromo.model.data.LinkData
import pellevan.saypromo.util.nullIfJsUndefined

internal class WebPlayerJavaScriptInterface(
    private val jsParamsParser: JsParamsParser,
    private val linkMapper: LinkMapper,
    private val onClick: (url: String?, params: Map<String, Any?>?) -> Unit,
    private val onClose: () -> Unit,
    private val onEvent: (name: String, category: String?, label: String?, params: Map<String, Any?>?) -> Unit,
    private val onOpenLink: (linkData: LinkData) -> Unit,
    private val onCheckAudioSettings: () -> Unit,
    private val onAction: () -> Unit,
) {
    @JavascriptInterface
    fun click(url: String, params: String) {
        onClick(url.nullIfJsUndefined(), jsParamsParser.toMap(params.nullIfJsUndefined()))
    }

    @JavascriptInterface
    fun onCheckAudioSettings() {
        // Names the constructor's function property, not this method, so this invokes the callback
        // rather than recursing.
        onCheckAudioSettings.invoke()
    }

    @JavascriptInterface
    fun onClose() {
        onClose.invoke()
    }

    @JavascriptInterface
    fun onOpenAdLink(temporaryTokenContainer: String, hardcodedLink: String, params: String) {
        val paramsMap = jsParamsParser.toMap(params.nullIfJsUndefined())
        val linkData = linkMapper.map(
            link = hardcodedLink,
            storeId = paramsMap?.get("storeID") as String?,
            amazonStoreId = paramsMap?.get("amazonStoreID") as String?,
            temporaryTokenContainer = temporaryTokenContainer.nullIfJsUndefined(),
        )
        onOpenLink(linkData)
    }

    @JavascriptInterface
    fun onTrackEvent(name: String, category: String, label: String, params: String) {
        onEvent(name, category.nullIfJsUndefined(), label.nullIfJsUndefined(), jsParamsParser.toMap(params.nullIfJsUndefined()))
    }

    @JavascriptInterface
    fun showAlert(message: String) {
        onAction.invoke()
    }
}
