// Stand-in for Google Play services' AdvertisingIdClient, which the registries here do not serve.
// A device keeps one advertising id; this stand-in keeps one per process.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.util.UUID

class AdvertisingIdClient {
    class Info(val id: String?)

    companion object {
        private val deviceAdvertisingId = UUID.randomUUID().toString()

        @JvmStatic
        fun getAdvertisingIdInfo(context: Context): Info = Info(deviceAdvertisingId)
    }
}
