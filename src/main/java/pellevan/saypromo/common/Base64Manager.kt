package pellevan.saypromo.common

import android.util.Base64

interface Base64Manager {
    fun encode(text: String): String
}

// NO_WRAP: the token travels as one line.
fun Base64Manager(): Base64Manager = object : Base64Manager {
    override fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
