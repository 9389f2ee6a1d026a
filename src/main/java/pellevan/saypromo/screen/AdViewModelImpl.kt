/*
 * Forwards screen events from the activity to the ad's screen API and drives the screen through
 * its view callback. Content source and settings are taken from the manager's data at
 * construction. init reports the display before handing those settings to the view.
 */
package pellevan.saypromo.screen

import pellevan.saypromo.SayPromoThrowable
import pellevan.saypromo.manager.AdScreenDataManager

internal class AdViewModelImpl(
    private val adScreenViewCallback: AdScreenViewCallback,
    data: AdScreenDataManager.Data,
) : AdViewModel {

    private val adScreenApi: AdScreenApi = data.adScreenApi
    private val contentSource = data.contentSource

    private val creativeSettings = data.creativeSettings
    private val templateSettings = data.templateSettings

    override fun init() {
        adScreenApi.onDisplayed()
        adScreenViewCallback.setData(
            contentSource = contentSource,
            creativeSettings = creativeSettings,
            templateSettings = templateSettings,
        )
    }

    override fun onAction() {
        adScreenApi.onAction()
    }

    override fun onClick(url: String, data: Map<String, Any?>) {
        adScreenApi.onClick(url, data)
    }

    /**
     * Hidden is reported before closing, so the later onDestroy call finds the ad already closed.
     */
    override fun onCloseClick() {
        adScreenApi.onHidden()
        adScreenViewCallback.closeScreen()
    }

    override fun onDestroy() {
        adScreenApi.onDestroyed()
    }

    /**
     * The error is reported first and the screen then closes; its destroy callback follows.
     */
    override fun onError(web: SayPromoThrowable.Web) {
        adScreenApi.onError(web)
        adScreenViewCallback.closeScreen()
    }

    override fun onEvent(name: String, category: String, value: String, data: Map<String, Any?>) {
        adScreenApi.onEvent(name, category, value, data)
    }

    override fun onOpenLink() {
        adScreenApi.onOpenLink()
    }
}
