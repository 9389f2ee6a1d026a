// Stand-in for the ad server, a host this project lacks: it answers the SDK's offline-ad request
// (GET /offline?type=MODE) with the ad response of its next creative of that mode, serves the
// files under stubs/adserver/files (GET /files/NAME), and answers no fill (204, no body) for a
// mode it has no creative of. It listens on 127.0.0.1 through MockWebServer.
package adserver

import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

class AdServerStandIn(
    // Creative ids by mode, handed out in turn; each plays the file named beside it.
    private val creatives: Map<String, List<Pair<String, String>>> = mapOf(
        "interstitial" to listOf("creative-1" to "creative.png", "creative-2" to "creative.png"),
    ),
) {
    private val server = MockWebServer().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }
    private val handedOut = mutableMapOf<String, Int>()

    // Every path asked for, in order, so a test can see what was fetched.
    val requestedPaths = CopyOnWriteArrayList<String>()

    val baseUrl: String get() = server.url("/").toString()

    fun start() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        requestedPaths.add(url.encodedPath)
        return when {
            url.encodedPath == "/offline" -> offlineAd(url.queryParameter("type").orEmpty())
            url.encodedPath.startsWith("/files/") -> file(url.pathSegments.last())
            else -> MockResponse().setResponseCode(404)
        }
    }

    @Synchronized
    private fun offlineAd(type: String): MockResponse {
        val ofType = creatives[type].orEmpty()
        if (ofType.isEmpty()) return MockResponse().setResponseCode(204)
        val index = handedOut.getOrDefault(type, 0)
        handedOut[type] = index + 1
        val (creativeId, fileName) = ofType[index % ofType.size]
        val response = JsonObject().apply {
            addProperty("requestId", "request-${index + 1}")
            addProperty("creativeId", creativeId)
            add("resource", JsonObject().apply { addProperty("url", server.url("/files/$fileName").toString()) })
            add("creativeSettings", JsonObject().apply { addProperty("videoTimer", 30) })
            addProperty("templateId", "template")
            addProperty("templateUrl", server.url("/files/template.html").toString())
            add("templateSettings", JsonObject().apply { addProperty("playablePath", fileName) })
        }
        return MockResponse().setBody(response.toString())
    }

    private fun file(name: String): MockResponse {
        val bytes = javaClass.getResourceAsStream("/adserver/$name")?.use { it.readBytes() }
            ?: return MockResponse().setResponseCode(404)
        return MockResponse().setBody(Buffer().write(bytes))
    }
}
