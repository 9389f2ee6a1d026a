/*
 * Content comes from storage by resource id, or from offline storage.
 */
package pellevan.saypromo.manager

sealed interface ContentSource {
    data class Storage(val resourceId: String) : ContentSource
    data class OfflineStorage(val offlineType: String, val creativeId: String) : ContentSource
}
