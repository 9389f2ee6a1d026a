/*
 * Downloads offline ads ahead of time and keeps them on disk, one folder per creative under the
 * offline folder, with an entries.json list that records each creative stored in full. sync asks
 * the server for one ad of a mode up to count times. Each attempt fetches the ad response,
 * downloads the creative and template into the creative's folder, then adds an entry and rewrites
 * the list. The in-memory entries list is the shared state: each read and write of it synchronizes
 * on the list itself, and clear empties the list and deletes the folder under that lock.
 * pickCached and hasCached only read the list.
 */
package pellevan.saypromo.manager

import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okio.buffer
import okio.sink
import pellevan.saypromo.SayPromoOfflineAdMode
import pellevan.saypromo.common.AdResponseMapper
import pellevan.saypromo.common.CoroutineContexts
import pellevan.saypromo.common.JsonManager
import pellevan.saypromo.model.data.OfflineCreativeEntry
import pellevan.saypromo.model.data.OfflineSyncResult
import pellevan.saypromo.util.addQuery
import pellevan.saypromo.util.toHttpUrlSafe
import pellevan.shared.util.throwIfCancel
import java.io.File

interface OfflineCreativeManager {
    suspend fun sync(mode: SayPromoOfflineAdMode, count: Int): OfflineSyncResult
    suspend fun clear()
    fun hasCached(mode: SayPromoOfflineAdMode): Boolean
    fun pickCached(mode: SayPromoOfflineAdMode): OfflineCreativeEntry?

    interface Dependencies {
        val baseUrl: HttpUrl
        val coroutineContexts: CoroutineContexts
        val filesManager: FilesManager
        val downloadManager: DownloadManager
        val adResponseMapper: AdResponseMapper
        val jsonManager: JsonManager
    }
}

fun OfflineCreativeManager(dependencies: OfflineCreativeManager.Dependencies): OfflineCreativeManager =
    OfflineCreativeManagerImpl(dependencies)

private class OfflineCreativeManagerImpl(
    dependencies: OfflineCreativeManager.Dependencies
) : OfflineCreativeManager,
    OfflineCreativeManager.Dependencies by dependencies {

    // A getter, so the path follows filesManager.offlineFolder on each use.
    private val entriesFile: File get() = File(filesManager.offlineFolder, "entries.json")

    // Read from disk on first use, so the cache outlives the process; written back on each change.
    private val entries: MutableList<OfflineCreativeEntry> by lazy {
        // A missing file means nothing is cached yet; a file Gson cannot parse makes the first use
        // of entries throw.
        if (entriesFile.exists()) {
            jsonManager.parseOfflineCreativeEntries(entriesFile.readText()).toMutableList()
        } else {
            mutableListOf()
        }
    }

    // Lowercased mode name, e.g. REWARDED becomes "rewarded"; it serves as the request's type
    // query, the folder name and each entry's type.
    private val SayPromoOfflineAdMode.offlineType: String get() = name.lowercase()

    override suspend fun sync(mode: SayPromoOfflineAdMode, count: Int): OfflineSyncResult =
        withContext(coroutineContexts.work) {
            var downloadedCount = 0
            // count caps attempts, not downloads: with count 3 and outcomes Ok, Failed, Ok,
            // downloadedCount is 2. A count of 0 or less makes no attempt.
            for (attemptNumber in 1..count) {
                when (attempt(mode.offlineType)) {
                    // The server has nothing more of this mode now, so asking again is useless.
                    AttemptOutcome.NoFill -> break
                    is AttemptOutcome.Failed -> Unit
                    is AttemptOutcome.Ok -> downloadedCount++
                }
            }
            // cachedCount counts every entry of the mode, including those from earlier syncs.
            OfflineSyncResult(
                downloadedCount = downloadedCount,
                cachedCount = synchronized(entries) { entries.count { it.offlineType == mode.offlineType } },
            )
        }

    /**
     * One offline ad asked for and stored. A failure deletes the creative's folder, so only a
     * whole creative gets an entry.
     */
    private suspend fun attempt(offlineType: String): AttemptOutcome {
        // Declared outside the try so the catch can report the creative id and delete only a
        // folder this attempt set.
        var creativeId: String? = null
        var folder: File? = null
        return try {
            val url = baseUrl.newBuilder().addPathSegment("offline").addQuery("type", offlineType).build()
            val response = downloadManager.string(url)
            // An empty answer is the server's no fill.
            if (response.isBlank()) return AttemptOutcome.NoFill
            val dto = jsonManager.parseAdResponseDto(response)
            creativeId = dto.creativeId
            // A creative already stored counts as Ok without a download, and folder is still null,
            // so nothing of it is deleted.
            if (find(offlineType, creativeId) != null) return AttemptOutcome.Ok(creativeId)

            // The last path segment of the resource URL goes to the mapper along with the parsed
            // response.
            val adData = adResponseMapper.map(dto, dto.resource.url.toHttpUrlSafe().pathSegments.last())
            val templateFile = filesManager.getTemplateFile(ContentSource.OfflineStorage(offlineType, creativeId))
            // The template's parent is the creative's own folder, offline/type/creativeId, and the
            // creative file is written there beside the template.
            folder = templateFile.parentFile!!
            folder.mkdirs()
            // The creative is written first and the template second. The entry is added only after
            // both finish, so a failure in either leaves no entry.
            download(adData.creative.url, File(folder, adData.creative.fileName))
            download(adData.template.url, templateFile)
            // Adding and saving under one lock keeps the file in step with the list when attempts
            // or clear run at the same time.
            synchronized(entries) {
                entries.add(
                    OfflineCreativeEntry(
                        offlineType = offlineType,
                        creativeId = creativeId,
                        requestId = adData.requestId,
                        creativeSettings = adData.creativeSettings,
                        templateSettings = adData.templateSettings,
                    )
                )
                save()
            }
            AttemptOutcome.Ok(creativeId)
        } catch (error: Throwable) {
            // The folder is deleted before throwIfCancel runs, so the partial download is removed
            // whatever that call does.
            folder?.deleteRecursively()
            error.throwIfCancel()
            AttemptOutcome.Failed(creativeId)
        }
    }

    private suspend fun download(url: HttpUrl, file: File) {
        // use closes both the network source and the file sink, even when writeAll throws.
        downloadManager.source(url).use { source ->
            file.sink().buffer().use { it.writeAll(source) }
        }
    }

    // Matches on type and id together, so the same creative can be stored once for each mode.
    private fun find(offlineType: String, creativeId: String): OfflineCreativeEntry? =
        synchronized(entries) { entries.firstOrNull { it.offlineType == offlineType && it.creativeId == creativeId } }

    // Called only while the entries lock is held, because it serializes the list.
    private fun save() {
        // Recreates the offline folder after clear has deleted it, or on first save.
        entriesFile.parentFile!!.mkdirs()
        entriesFile.writeText(jsonManager.serializeOfflineCreativeEntries(entries))
    }

    override suspend fun clear() {
        withContext(coroutineContexts.work) {
            synchronized(entries) {
                entries.clear()
                // entries.json lies inside the offline folder, so deleting the folder removes the
                // saved list as well as the emptied one in memory.
                filesManager.offlineFolder.deleteRecursively()
            }
        }
    }

    // Defined through pickCached, so the two always agree.
    override fun hasCached(mode: SayPromoOfflineAdMode): Boolean = pickCached(mode) != null

    // The oldest cached creative of that mode; it stays cached, to be shown again.
    override fun pickCached(mode: SayPromoOfflineAdMode): OfflineCreativeEntry? =
        synchronized(entries) { entries.firstOrNull { it.offlineType == mode.offlineType } }
}
