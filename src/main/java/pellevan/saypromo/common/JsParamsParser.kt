package pellevan.saypromo.common

import com.google.gson.Gson

interface JsParamsParser {
    fun toMap(json: String?): Map<String, Any?>?
}

fun JsParamsParser(): JsParamsParser = object : JsParamsParser {
    private val gson = Gson()

    // Params come from the template's scripts: text that is no JSON object gives null, not a crash
    // on the web view's thread. Numbers come back as Double.
    @Suppress("UNCHECKED_CAST")
    override fun toMap(json: String?): Map<String, Any?>? = json?.let {
        runCatching { gson.fromJson(it, Map::class.java) as Map<String, Any?>? }.getOrNull()
    }
}
