package pellevan.saypromo.common

import android.content.Context
import java.util.UUID

interface DeviceIdManager {
    val value: String

    interface Dependencies {
        val context: Context
    }
}

fun DeviceIdManager(dependencies: DeviceIdManager.Dependencies): DeviceIdManager = object :
    DeviceIdManager, DeviceIdManager.Dependencies by dependencies {

    // Made on first use and kept in the app's preferences, so the server sees one id per install.
    override val value: String
        @Synchronized get() {
            val preferences = context.getSharedPreferences("pellevan.saypromo", Context.MODE_PRIVATE)
            return preferences.getString("sdkDeviceId", null)
                ?: UUID.randomUUID().toString().also {
                    preferences.edit().putString("sdkDeviceId", it).apply()
                }
        }
}
