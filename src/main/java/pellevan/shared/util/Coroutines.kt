package pellevan.shared.util

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Drops the failure of a launch that carries it; the scope must have a SupervisorJob, or the
 * failure reaches the parent first.
 */
val ignoreErrorCoroutineContext: CoroutineContext = CoroutineExceptionHandler { _, _ -> }

// Throws CancellationException once the calling coroutine is cancelled.
suspend fun checkIsActive() {
    currentCoroutineContext().ensureActive()
}

// A catch-all must not swallow cancellation.
fun Throwable.throwIfCancel() {
    if (this is CancellationException) throw this
}
