/*
 * Declares the view model that the ad screen drives with its lifecycle and template calls, and the
 * callback through which the model closes the screen or gives it the content and settings to play;
 * the factory function joins both in AdViewModelImpl.
 */
package pellevan.saypromo.screen

import pellevan.saypromo.SayPromoThrowable
import pellevan.saypromo.manager.AdScreenDataManager
import pellevan.saypromo.manager.ContentSource

interface AdViewModel {
    fun init()
    fun onAction()
    fun onClick(url: String, data: Map<String, Any?>)
    fun onCloseClick()
    fun onDestroy()
    fun onError(web: SayPromoThrowable.Web)
    fun onEvent(name: String, category: String, value: String, data: Map<String, Any?>)
    fun onOpenLink()
}

// What the view model asks of the ad screen.
interface AdScreenViewCallback {
    fun closeScreen()
    fun setData(contentSource: ContentSource, creativeSettings: String, templateSettings: String)
}

/**
 * The function is capitalised so that callers build the view model as if calling a constructor.
 */
@Suppress("FunctionName")
internal fun AdViewModel(
    data: AdScreenDataManager.Data,
    callback: AdScreenViewCallback,
): AdViewModel = AdViewModelImpl(callback, data)
