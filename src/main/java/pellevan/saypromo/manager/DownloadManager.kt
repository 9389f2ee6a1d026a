/*
 * Fetches a URL through the networkClient that the factory's dependencies supply, and returns its
 * body as bytes, UTF-8 text, an open Source, or nothing. Each method calls load once. bytes,
 * string and empty close the body themselves, while source leaves closing to its caller.
 */
package pellevan.saypromo.manager

import okhttp3.HttpUrl

import okio.BufferedSource
import okio.Source
import okio.buffer

import kotlin.text.Charsets

import pellevan.shared.util.checkIsActive

internal fun DownloadManager(dependencies: DownloadManager.Dependencies): DownloadManager =
    DownloadManagerImpl(dependencies)

private class DownloadManagerImpl(
    dependencies: DownloadManager.Dependencies
) : DownloadManager,
    DownloadManager.Dependencies by dependencies {

    override suspend fun bytes(url: HttpUrl): ByteArray {
        return networkClient.load(url).buffer().use {
            it.readByteArray()
        }
    }

    override suspend fun empty(url: HttpUrl) {
        // Closing the body unread only releases the response; an error status has already thrown
        // in load.
        networkClient.load(url).close()
    }

    override suspend fun source(url: HttpUrl): Source {
        // The caller must close this Source, and closing it closes the response.
        return networkClient.load(url)
    }

    override suspend fun string(url: HttpUrl): String {
        return networkClient.load(url).buffer().use {
            convertToString(it)
        }
    }

    private suspend fun convertToString(source: BufferedSource): String {
        // Bail out if the coroutine was cancelled before reading the body
        checkIsActive()
        return source.readString(Charsets.UTF_8)
    }
}

interface DownloadManager {
    suspend fun bytes(url: HttpUrl): ByteArray
    suspend fun empty(url: HttpUrl)
    suspend fun source(url: HttpUrl): Source
    suspend fun string(url: HttpUrl): String

    interface Dependencies {
        val networkClient: NetworkClient
    }
}
