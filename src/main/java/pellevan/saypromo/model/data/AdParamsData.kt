/*
 * Immutable ad start parameters plus a volatile, thread-visible debug flag.
 */
package pellevan.saypromo.model.data

import kotlin.time.Duration

class AdParamsData(
    val startDuration: Duration,
    val resourceId: String,
    val placeId: String,
    @Volatile var isDebug: Boolean = false,
) {
}
