/*
 * Exposes the host app's package name, read from the context on each access rather than stored.
 */
package pellevan.saypromo.common

import android.content.Context

interface AppInfo {
    val packageName: String

    interface Dependencies {
        val context: Context
    }
}

fun AppInfo(dependencies: AppInfo.Dependencies): AppInfo = object :
    AppInfo, AppInfo.Dependencies by dependencies {

    override val packageName: String get() = context.packageName
}
