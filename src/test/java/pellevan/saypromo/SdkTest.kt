package pellevan.saypromo

import adserver.AdServerStandIn
import android.app.Application
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment

/**
 * Each test gets a fresh service locator pointed at a fresh ad-server stand-in on 127.0.0.1:
 * the locator is one per process, and Robolectric keeps a process's statics between tests.
 */
abstract class SdkTest {
    protected val context: Application = RuntimeEnvironment.getApplication()
    protected open val adServer = AdServerStandIn()
    protected val dependencies get() = SayPromo.Dependencies(context, adServer.baseUrl)

    @Before
    fun startAdServer() {
        adServer.start()
        serviceLocator = null
    }

    @After
    fun stopSdk() {
        serviceLocator?.coroutineScope?.cancel()
        serviceLocator = null
        adServer.shutdown()
    }

    // Start-up and token work run in the background; wait a bounded time for their result.
    protected fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }
}
