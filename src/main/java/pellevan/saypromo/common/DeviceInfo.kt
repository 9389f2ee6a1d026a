package pellevan.saypromo.common

import android.content.Context
import android.os.Build
import java.util.Locale

interface DeviceInfo {
    val screen: Screen
    val name: String?
    val buildId: String?
    val locale: String
    val os: String

    // In pixels, as the display metrics give them.
    data class Screen(val width: Int, val height: Int)

    interface Dependencies {
        val context: Context
    }
}

fun DeviceInfo(dependencies: DeviceInfo.Dependencies): DeviceInfo = object :
    DeviceInfo, DeviceInfo.Dependencies by dependencies {

    // Read on each call: the screen turns and the user may change the locale.
    override val screen: DeviceInfo.Screen
        get() = context.resources.displayMetrics.let { DeviceInfo.Screen(it.widthPixels, it.heightPixels) }
    override val name: String? get() = Build.MODEL
    override val buildId: String? get() = Build.ID
    override val locale: String get() = Locale.getDefault().toLanguageTag()
    override val os: String = "android"
}
