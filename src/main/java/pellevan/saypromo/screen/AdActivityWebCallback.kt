package pellevan.saypromo.screen

import pellevan.saypromo.SayPromoThrowable
import pellevan.saypromo.model.data.LinkData
import pellevan.saypromo.widget.base.WebPlayerView
import pellevan.shared.util.getOrEmpty

/**
 * The template calls in on the web view's own thread; each call reaches the activity's view model
 * on the UI thread.
 */
internal class AdActivityWebCallback(
    private val context: AdActivity,
) : WebPlayerView.Callback {

    private fun onUiThread(block: (AdViewModel) -> Unit) {
        context.runOnUiThread { context.adViewModel?.let(block) }
    }

    override fun onClose() = onUiThread { it.onCloseClick() }

    override fun onAction() = onUiThread { it.onAction() }

    override fun onClick(url: String?, params: Map<String, Any?>?) =
        onUiThread { it.onClick(url.getOrEmpty(), params.orEmpty()) }

    override fun onEvent(name: String, category: String?, label: String?, params: Map<String, Any?>?) =
        onUiThread { it.onEvent(name, category.getOrEmpty(), label.getOrEmpty(), params.orEmpty()) }

    // Only a link that opened counts as a click.
    override fun onOpenLink(linkData: LinkData) = onUiThread {
        if (context.open(linkData.url)) it.onOpenLink()
    }

    override fun onError(web: SayPromoThrowable.Web) = onUiThread { it.onError(web) }
}
