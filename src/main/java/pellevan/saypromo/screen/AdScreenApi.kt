package pellevan.saypromo.screen

import pellevan.saypromo.SayPromoThrowable

// What the ad screen reports to the ad it shows.
interface AdScreenApi {
    fun onDisplayed()
    fun onAction()
    fun onHidden()
    fun onDestroyed()
    fun onOpenLink()
    fun onError(web: SayPromoThrowable.Web)
    fun onEvent(name: String, category: String, value: String, data: Map<String, Any?>)
    fun onClick(url: String, data: Map<String, Any?>)
}
