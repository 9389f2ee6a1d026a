package pellevan.saypromo.common

// The ad server's API version that this SDK speaks.
interface ApiVersion {
    val value: Int
}

fun ApiVersion(): ApiVersion = object : ApiVersion {
    override val value: Int = 1
}

// This SDK's own version code.
interface SdkVersion {
    val code: Int
}

fun SdkVersion(): SdkVersion = object : SdkVersion {
    override val code: Int = 1
}
