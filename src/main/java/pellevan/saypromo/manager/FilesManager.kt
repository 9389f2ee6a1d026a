package pellevan.saypromo.manager

import android.content.Context
import java.io.File

interface FilesManager {
    // Offline creatives and their list live here, apart from the online creatives, so that
    // clearAllCreatives at start-up leaves them.
    val offlineFolder: File

    suspend fun clearAllCreatives()
    suspend fun getCreativeFile(name: String): File

    // The template of that content; the creative lies beside it, so the folder is the page's base.
    fun getTemplateFile(contentSource: ContentSource): File

    interface Dependencies {
        val context: Context
    }
}

fun FilesManager(dependencies: FilesManager.Dependencies): FilesManager = object :
    FilesManager, FilesManager.Dependencies by dependencies {

    private val rootFolder: File get() = File(context.filesDir, "saypromo")
    private val creativesFolder: File get() = File(rootFolder, "creatives")
    override val offlineFolder: File get() = File(rootFolder, "offline")

    override suspend fun clearAllCreatives() {
        creativesFolder.deleteRecursively()
    }

    override suspend fun getCreativeFile(name: String): File = File(creativesFolder, name)

    override fun getTemplateFile(contentSource: ContentSource): File {
        val folder = when (contentSource) {
            is ContentSource.Storage -> File(creativesFolder, contentSource.resourceId)
            is ContentSource.OfflineStorage ->
                File(File(offlineFolder, contentSource.offlineType), contentSource.creativeId)
        }
        return File(folder, "template.html")
    }
}
