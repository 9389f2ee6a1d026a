/*
 * Builds the SDK's parts once per process and lets the app's calls and the ad screen share them.
 * The locator implements every part's Dependencies interface itself, so each part is built with
 * this and reaches its collaborators through the locator's properties. Property initializers run
 * top to bottom, and a property not yet initialized reads as null, so a part that reads another
 * while it is being built must come after it. Callers get the locator in one of three ways: from a
 * Context, which reads the base URL from the manifest; from explicit dependencies; or with no
 * argument once it exists.
 */
package pellevan.saypromo

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import pellevan.saypromo.ad.AdController
import pellevan.saypromo.common.AdResponseMapper
import pellevan.saypromo.common.AdvertisingIdManager
import pellevan.saypromo.common.ApiVersion
import pellevan.saypromo.common.AppInfo
import pellevan.saypromo.common.Base64Manager
import pellevan.saypromo.common.CoroutineContexts
import pellevan.saypromo.common.CurrentDuration
import pellevan.saypromo.common.DateTimeFormatter
import pellevan.saypromo.common.DeviceIdManager
import pellevan.saypromo.common.DeviceInfo
import pellevan.saypromo.common.IdGenerator
import pellevan.saypromo.common.JsonManager
import pellevan.saypromo.common.SdkVersion
import pellevan.saypromo.common.TokenLoader
import pellevan.saypromo.manager.AdScreenDataManager
import pellevan.saypromo.manager.DownloadManager
import pellevan.saypromo.manager.FilesManager
import pellevan.saypromo.manager.NetworkClient
import pellevan.saypromo.manager.OfflineCreativeManager
import pellevan.saypromo.offline.OfflineAd

/**
 * Makes every part of the SDK once and hands each the others through its Dependencies, which
 * this one object implements.
 */
internal class SayPromoServiceLocator(
    dependencies: SayPromo.Dependencies,
) : SayPromoDependencies,
    TokenLoader.Dependencies,
    OfflineAd.Dependencies,
    OfflineCreativeManager.Dependencies,
    DownloadManager.Dependencies,
    NetworkClient.Dependencies,
    AdResponseMapper.Dependencies,
    FilesManager.Dependencies,
    AdvertisingIdManager.Dependencies,
    DeviceInfo.Dependencies,
    AppInfo.Dependencies,
    DeviceIdManager.Dependencies {

    /**
     * The application context is kept, not the caller's, so this process-wide object holds on to
     * no activity.
     */
    override val context: Context = dependencies.context.applicationContext
    /**
     * toHttpUrl throws on a malformed base URL, so a bad manifest value fails when the locator is
     * built rather than at the first request.
     */
    override val baseUrl: HttpUrl = dependencies.baseUrl.toHttpUrl()

    // SupervisorJob: a failed launch must not cancel the SDK's other work.
    override val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())
    override val coroutineContexts: CoroutineContexts = CoroutineContexts()
    /**
     * One client for the whole SDK, so every request shares its connection pool.
     */
    override val okHttpClient: OkHttpClient = OkHttpClient()
    override val networkClient: NetworkClient = NetworkClient(this)
    override val downloadManager: DownloadManager = DownloadManager(this)
    override val jsonManager: JsonManager = JsonManager()
    override val filesManager: FilesManager = FilesManager(this)
    override val adResponseMapper: AdResponseMapper = AdResponseMapper(this)

    override val deviceInfo: DeviceInfo = DeviceInfo(this)
    override val apiVersion: ApiVersion = ApiVersion()
    override val sdkVersion: SdkVersion = SdkVersion()
    override val appInfo: AppInfo = AppInfo(this)
    override val advertisingIdManager: AdvertisingIdManager = AdvertisingIdManager(this)
    override val deviceIdManager: DeviceIdManager = DeviceIdManager(this)
    override val currentDuration: CurrentDuration = CurrentDuration()
    override val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter()
    override val base64Manager: Base64Manager = Base64Manager()
    override val idGenerator: IdGenerator = IdGenerator()
    override val tokenLoader: TokenLoader = TokenLoader(this)

    override val offlineCreativeManager: OfflineCreativeManager = OfflineCreativeManager(this)
    override val adScreenDataManager: AdScreenDataManager = AdScreenDataManager()

    /**
     * Returns a new object on each call; AdController.Dependencies declares no members, so there
     * is nothing to fill in.
     */
    override fun createAdControllerDependencies(): AdController.Dependencies = object : AdController.Dependencies {}

    // Last: creating SayPromo starts its start-up work, which reads the parts above.
    val sayPromo: SayPromo = SayPromo(this as SayPromoDependencies)
    /**
     * The casts choose which Dependencies view each entry point receives; the locator implements
     * both.
     */
    val sayPromoOffline: SayPromoOffline = SayPromoOffline(this as OfflineAd.Dependencies)
}

// One per process, so the app's calls and the ad screen share the same parts.
@Volatile
internal var serviceLocator: SayPromoServiceLocator? = null

/**
 * Once a locator exists, this returns it without reading the manifest, so only the first call pays
 * for readBaseUrl.
 */
internal fun getSayPromoServiceLocator(context: Context): SayPromoServiceLocator =
    serviceLocator ?: getSayPromoServiceLocator(SayPromo.Dependencies(context, context.readBaseUrl()))

/**
 * Double-checked locking: the unsynchronized read serves every call after the first, and the
 * second check inside the lock makes two threads racing on first use build only one locator. Once
 * a locator exists, the dependencies passed by any later call are ignored.
 */
internal fun getSayPromoServiceLocator(dependencies: SayPromo.Dependencies): SayPromoServiceLocator =
    serviceLocator ?: synchronized(SayPromoServiceLocator::class) {
        serviceLocator ?: SayPromoServiceLocator(dependencies).also { serviceLocator = it }
    }

// The ad screen starts only after the app has created the SDK.
internal fun getSayPromoServiceLocator(): SayPromoServiceLocator =
    checkNotNull(serviceLocator) { "SayPromo is not created yet" }

/**
 * Key of the application meta-data entry that holds the ad server's base URL.
 */
private const val BASE_URL_META_DATA = "pellevan.saypromo.BASE_URL"

private fun Context.readBaseUrl(): String {
    // metaData is null when the app declares no meta-data at all, hence the safe call; that case
    // and a missing key both end in IllegalStateException from checkNotNull.
    val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
    return checkNotNull(metaData?.getString(BASE_URL_META_DATA)) {
        "The app's manifest names no $BASE_URL_META_DATA meta-data"
    }
}
