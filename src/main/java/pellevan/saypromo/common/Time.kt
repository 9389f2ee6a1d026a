/*
 * Supplies the current wall-clock time as a Duration since the epoch, and formats such durations
 * as ISO-8601 text in UTC.
 */
package pellevan.saypromo.common

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

interface CurrentDuration {
    // Now, since the epoch.
    val value: Duration
}

fun CurrentDuration(): CurrentDuration = object : CurrentDuration {
    override val value: Duration get() = System.currentTimeMillis().milliseconds
}

interface DateTimeFormatter {
    // ISO-8601 in UTC, e.g. 2026-12-16T11:51:48.123Z.
    fun format(duration: Duration): String
}

fun DateTimeFormatter(): DateTimeFormatter = object : DateTimeFormatter {
    // inWholeMilliseconds drops any part below a millisecond before the Instant is built.
    override fun format(duration: Duration): String =
        Instant.ofEpochMilli(duration.inWholeMilliseconds).toString()
}
