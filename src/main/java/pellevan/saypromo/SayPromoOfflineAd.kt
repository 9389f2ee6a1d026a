/*
 * Public offline ad: callers drive display with show, pause, resume and hide, and watch the events
 * flow for its lifecycle and errors.
 */
package pellevan.saypromo

import android.app.Activity
import kotlinx.coroutines.flow.Flow

interface SayPromoOfflineAd {
    val events: Flow<Event>

    fun show(activity: Activity)
    fun pause()
    fun resume()
    fun hide()

    sealed interface Event {
        object Action : Event
        object Click : Event
        object Destroyed : Event
        object Displayed : Event
        object Hidden : Event
        data class Error(val throwable: Throwable) : Event
    }
}
