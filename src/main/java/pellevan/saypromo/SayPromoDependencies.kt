/*
 * Declares the shared parts the SDK's entry object is built from: one coroutine scope and context
 * set, the file, advertising-id, id and token services, and a factory that makes new dependencies
 * for each ad controller.
 */
package pellevan.saypromo

import kotlinx.coroutines.CoroutineScope
import pellevan.saypromo.ad.AdController
import pellevan.saypromo.common.AdvertisingIdManager
import pellevan.saypromo.common.CoroutineContexts
import pellevan.saypromo.common.IdGenerator
import pellevan.saypromo.common.TokenLoader
import pellevan.saypromo.manager.FilesManager

interface SayPromoDependencies {
    val coroutineScope: CoroutineScope
    val coroutineContexts: CoroutineContexts
    val filesManager: FilesManager
    val advertisingIdManager: AdvertisingIdManager
    val idGenerator: IdGenerator
    val tokenLoader: TokenLoader

    // Each ad gets its own, so no state is shared between ads.
    fun createAdControllerDependencies(): AdController.Dependencies
}
