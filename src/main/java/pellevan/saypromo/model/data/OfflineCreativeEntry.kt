/*
 * One offline creative record; request id and both settings strings may be null.
 */
package pellevan.saypromo.model.data

data class OfflineCreativeEntry(
    val offlineType: String,
    val creativeId: String,
    val requestId: String?,
    val creativeSettings: String?,
    val templateSettings: String?
)
