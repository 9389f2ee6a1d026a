package pellevan.saypromo.manager

import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Source
import pellevan.saypromo.common.CoroutineContexts
import java.io.IOException

interface NetworkClient {
    // The body of a successful response; closing it closes the response. An error status throws.
    suspend fun load(url: HttpUrl): Source

    interface Dependencies {
        val okHttpClient: OkHttpClient
        val coroutineContexts: CoroutineContexts
    }
}

fun NetworkClient(dependencies: NetworkClient.Dependencies): NetworkClient = object :
    NetworkClient, NetworkClient.Dependencies by dependencies {

    // execute blocks, so it runs on the work context whatever the caller's.
    override suspend fun load(url: HttpUrl): Source = withContext(coroutineContexts.work) {
        val response = okHttpClient.newCall(Request.Builder().url(url).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for $url")
        }
        response.body!!.source()
    }
}
