package pellevan.saypromo.manager

import pellevan.saypromo.screen.AdScreenApi

/**
 * Hands the shown ad's data to the ad screen, which the system starts and so cannot be given it
 * directly. One ad at a time: set refuses while data is held.
 */
interface AdScreenDataManager {
    fun set(
        adScreenApi: AdScreenApi,
        contentSource: ContentSource,
        creativeSettings: String,
        templateSettings: String,
    ): Boolean

    fun get(): Data?
    fun clear()

    class Data(
        val adScreenApi: AdScreenApi,
        val contentSource: ContentSource,
        val creativeSettings: String,
        val templateSettings: String,
    )
}

fun AdScreenDataManager(): AdScreenDataManager = object : AdScreenDataManager {
    private var data: AdScreenDataManager.Data? = null

    @Synchronized
    override fun set(
        adScreenApi: AdScreenApi,
        contentSource: ContentSource,
        creativeSettings: String,
        templateSettings: String,
    ): Boolean {
        if (data != null) return false
        data = AdScreenDataManager.Data(adScreenApi, contentSource, creativeSettings, templateSettings)
        return true
    }

    @Synchronized
    override fun get(): AdScreenDataManager.Data? = data

    @Synchronized
    override fun clear() {
        data = null
    }
}
