package pellevan.saypromo.manager

import okhttp3.HttpUrl
import okio.Source

interface DownloadManager {
    suspend fun bytes(url: HttpUrl): ByteArray
    suspend fun empty(url: HttpUrl)
    suspend fun source(url: HttpUrl): Source
    suspend fun string(url: HttpUrl): String

    interface Dependencies {
        val networkClient: NetworkClient
    }
}
