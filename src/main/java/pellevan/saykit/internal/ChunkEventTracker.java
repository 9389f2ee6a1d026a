/*
 * Turns chunk lifecycle calls into events. When a chunk starts, its id, index and start time are
 * saved to storage, a chunk_started event is sent, and the interstitial tracker is told. When a
 * chunk fails or completes, the current chunk is read back from ChunkState and an event is sent
 * with its index and duration in seconds. If no current chunk is available, nothing is sent. Every
 * collaborator comes from the SdkContextImpl given to the constructor.
 */
package pellevan.saykit.internal;

import kotlin.reflect.KProperty;
import kotlin.time.Duration;

public final class ChunkEventTracker implements ChunkTrackingContext {
    public final ChunkTrackingContext $$delegate_0;

    @Override // pellevan.saykit.internal.ChunkTrackingContext
    public ChunkState getChunkState() {
        return this.$$delegate_0.getChunkState();
    }

    @Override // pellevan.saykit.internal.ChunkTrackingContext
    public SessionInfo getSessionInfo() {
        return this.$$delegate_0.getSessionInfo();
    }

    @Override // pellevan.saykit.internal.ChunkTrackingContext
    public TimeProvider getTimeProvider() {
        return this.$$delegate_0.getTimeProvider();
    }

    public ChunkEventTracker(SdkContextImpl sdkContextImpl) {
        this.$$delegate_0 = sdkContextImpl;
    }

    @Override // pellevan.saykit.internal.ChunkTrackingContext
    public InterstitialLostTracker getInterstitialTracker() {
        return this.$$delegate_0.getInterstitialTracker();
    }

    @Override // pellevan.saykit.internal.ChunkTrackingContext
    public EventSink getEventSink() {
        return this.$$delegate_0.getEventSink();
    }

    /**
     * Storage is written before the event is sent and before the interstitial tracker runs.
     */
    public void onChunkStarted(String chunkId, int chunkIndex, String extra) {
        ChunkState chunkState = getChunkState();
        StringPreference chunkIdPreference = ((StorageImpl) chunkState.context.getStorage()).chunkIdPreference;
        KProperty[] properties = StorageImpl.delegatedProperties;
        KProperty chunkIdProperty = properties[3];
        chunkIdPreference.set(chunkId);
        IntPreference chunkIndexPreference = ((StorageImpl) chunkState.context.getStorage()).chunkIndexPreference;
        KProperty chunkIndexProperty = properties[4];
        chunkIndexPreference.set(chunkIndex);
        Storage storage = chunkState.context.getStorage();
        SessionTimer sessionTimer = (SessionTimer) chunkState.context.getSessionTimer();
        long elapsed;
        // Locking on the timer keeps update() and the read of elapsed together, so another thread
        // synchronized on the same timer cannot change elapsed between them.
        synchronized (sessionTimer) {
            sessionTimer.update();
            elapsed = sessionTimer.elapsed;
        }
        // The chunk's start time is the session time elapsed so far.
        DurationPreference chunkStartTimePreference = ((StorageImpl) storage).chunkStartTimePreference;
        KProperty chunkStartTimeProperty = properties[5];
        chunkStartTimePreference.set(Duration.box_impl(elapsed));
        // Mask 2526 clears value2, value3 and details, so the event carries chunkIndex as value1,
        // chunkId as place, and extra.
        EventLogger.logEvent$default(getEventSink(), "chunk_started", chunkIndex, 0L, 0L, chunkId, extra, null, 2526);
        InterstitialLostTracker interstitialTracker = getInterstitialTracker();
        ((LoggerImpl) interstitialTracker.context.getLogger()).log("[AdInterstitialLostTracker][chunkStarted]");
        // This runs after the chunk_started event, so that event is sent before any work the
        // tracker does here.
        interstitialTracker.handleChunkStarted();
    }

    public void onChunkFailed(String extra) {
        ChunkInfo currentChunk = getChunkState().getCurrentChunk();
        // With no current chunk there is no index or duration to report, so the call sends
        // nothing.
        if (currentChunk == null) {
            return;
        }
        // The duration is cut to whole seconds: 90.7 seconds is sent as 90.
        EventLogger.logEvent$default(getEventSink(), "chunk_failed", currentChunk.chunkIndex, Duration.getInWholeSeconds_impl(currentChunk.duration), 0L, currentChunk.chunkId, extra, null, 2462);
    }

    public void onChunkCompleted(String extra) {
        ChunkInfo currentChunk = getChunkState().getCurrentChunk();
        if (currentChunk == null) {
            return;
        }
        // The event has the same shape as chunk_failed, differing only in its name.
        EventLogger.logEvent$default(getEventSink(), "chunk_completed", currentChunk.chunkIndex, Duration.getInWholeSeconds_impl(currentChunk.duration), 0L, currentChunk.chunkId, extra, null, 2462);
    }
}
