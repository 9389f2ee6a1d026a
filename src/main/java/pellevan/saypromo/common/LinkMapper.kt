package pellevan.saypromo.common

import pellevan.saypromo.model.data.LinkData

interface LinkMapper {
    fun map(link: String, storeId: String?, amazonStoreId: String?, temporaryTokenContainer: String?): LinkData
}

fun LinkMapper(): LinkMapper = object : LinkMapper {
    // The store page when the template names the app, else the template's own link.
    override fun map(
        link: String,
        storeId: String?,
        amazonStoreId: String?,
        temporaryTokenContainer: String?,
    ): LinkData = LinkData(url = storeId?.let { "market://details?id=$it" } ?: link)
}
