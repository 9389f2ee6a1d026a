/*
 * Extension helpers for building okhttp URLs. Each addQuery overload turns its value into a string
 * and appends it as a query parameter. The replaceQuery overloads overwrite existing parameters.
 * toHttpUrlSafe parses a string and rethrows any failure as SayPromoThrowable.Parse.
 */
package pellevan.saypromo.util

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import pellevan.saypromo.SayPromoThrowable
import pellevan.shared.util.getAsString
import pellevan.shared.util.getOrEmpty

internal fun HttpUrl.Builder.addQuery(name: String, value: Int): HttpUrl.Builder =
    addQueryParameter(name, value.getAsString())

internal fun HttpUrl.Builder.addQuery(name: String, value: Long): HttpUrl.Builder =
    addQueryParameter(name, value.getAsString())

/**
 * addQueryParameter appends even if the name already exists, so repeated calls add duplicate keys.
 */
internal fun HttpUrl.Builder.addQuery(name: String, value: Long?): HttpUrl.Builder =
    addQueryParameter(name, value?.getAsString().getOrEmpty())

internal fun HttpUrl.Builder.addQuery(name: String, value: String?): HttpUrl.Builder =
    addQueryParameter(name, value.getOrEmpty())

/**
 * setQueryParameter first drops every existing value for name.
 */
internal fun HttpUrl.Builder.replaceQuery(name: String, value: String?): HttpUrl.Builder =
    setQueryParameter(name, value.getOrEmpty())

// Sets newValue on the first query parameter of url that has oldValue among its values.
internal fun HttpUrl.Builder.replaceQuery(url: HttpUrl, oldValue: String, newValue: String?): HttpUrl.Builder {
    // A null newValue leaves the builder untouched.
    if (newValue == null) return this
    url.queryParameterNames.forEach { name ->
        if (url.queryParameterValues(name).any { it == oldValue }) {
            // Stops at the first matching name. For ?a=x&b=x with oldValue x, only a is replaced.
            return setQueryParameter(name, newValue)
        }
    }
    return this
}

internal fun String.toHttpUrlSafe(): HttpUrl {
    val result = runCatching { toHttpUrl() }
    val error = result.exceptionOrNull()
    if (error != null) {
        // The original parsing exception is kept as the cause.
        throw SayPromoThrowable.Parse("Failed to parse url: $this", error)
    }
    return result.getOrThrow()
}
