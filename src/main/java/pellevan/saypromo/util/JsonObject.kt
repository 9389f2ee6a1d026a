/*
 * Lenient Gson readers that return null when a key is missing or its value has the wrong shape,
 * instead of throwing.
 */
package pellevan.saypromo.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import pellevan.shared.util.trimOrNullIfBlank

internal fun JsonObject.optRawJsonString(key: String): String? {
    val element = get(key) ?: return null
    if (!element.isJsonObject) return null
    // toString re-serializes the nested object as JSON text.
    return element.toString()
}

internal fun JsonObject.optString(key: String): String? {
    val element: JsonElement = get(key) ?: return null
    if (element.isJsonNull) return null
    return element.asString.trimOrNullIfBlank()
}
