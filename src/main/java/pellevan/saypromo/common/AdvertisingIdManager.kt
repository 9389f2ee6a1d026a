package pellevan.saypromo.common

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

interface AdvertisingIdManager {
    // Null while Play services cannot give the id; a later call tries again.
    suspend fun getOrLoad(): String?

    interface Dependencies {
        val context: Context
    }
}

fun AdvertisingIdManager(dependencies: AdvertisingIdManager.Dependencies): AdvertisingIdManager = object :
    AdvertisingIdManager, AdvertisingIdManager.Dependencies by dependencies {

    // Loaded once: the lookup blocks on Play services, so the id is kept for every later token.
    @Volatile
    private var advertisingId: String? = null

    override suspend fun getOrLoad(): String? = advertisingId ?: try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id
    } catch (error: Exception) {
        null
    }?.also { advertisingId = it }
}
