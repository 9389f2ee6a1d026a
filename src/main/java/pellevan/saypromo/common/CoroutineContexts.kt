package pellevan.saypromo.common

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

interface CoroutineContexts {
    // Disk, network and token work; never the UI thread.
    val work: CoroutineContext
}

fun CoroutineContexts(): CoroutineContexts = object : CoroutineContexts {
    override val work: CoroutineContext = Dispatchers.IO
}
