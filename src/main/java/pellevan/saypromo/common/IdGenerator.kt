/*
 * Makes random strings of the requested length from 62 letters and digits using Kotlin's default
 * Random; length 0 gives an empty string.
 */
package pellevan.saypromo.common

import kotlin.random.Random

interface IdGenerator {
    fun generate(length: Int): String
}

fun IdGenerator(): IdGenerator = object : IdGenerator {
    private val alphabet = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    override fun generate(length: Int): String =
        String(CharArray(length) { alphabet[Random.nextInt(alphabet.size)] })
}
