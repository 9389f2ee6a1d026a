/*
 * Sends tracking URLs through the events engine, and for debug ad data builds a numbered debug URL
 * carrying elapsed time and playback positions before sending it.
 */
package pellevan.saypromo.manager

import java.util.concurrent.atomic.AtomicLong

import okhttp3.HttpUrl

import pellevan.saypromo.model.data.AdParamsData

internal fun EventsManager(dependencies: EventsManager.Dependencies): EventsManager =
    EventsManagerImpl(dependencies)

private class EventsManagerImpl(
    dependencies: EventsManager.Dependencies
) : EventsManager,
    EventsManager.Dependencies by dependencies {
    // Shared by all calls; incrementAndGet makes the first debug sequence 1 and keeps each later
    // one unique, even across threads.
    private val sequenceAtomicLong = AtomicLong(0)

    override fun track(url: HttpUrl) {
        eventsEngine.track(url)
    }

    override fun trackDebug(
        data: AdParamsData,
        event: String,
        creativeId: String,
        startPosition: Long?,
        endPosition: Long?,
    ) {
        // Non-debug data sends nothing and leaves the sequence unchanged.
        if (!data.isDebug) return
        val sequence = sequenceAtomicLong.incrementAndGet()
        val diff = timeDiffer.getDiff(data.startDuration)
        val url = urlManager.getDebug(
            event,
            sequence,
            diff.inWholeMilliseconds,
            data.resourceId,
            data.placeId,
            creativeId,
            startPosition,
            endPosition,
        )
        eventsEngine.track(url)
    }
}
