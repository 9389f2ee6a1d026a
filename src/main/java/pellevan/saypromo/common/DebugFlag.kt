/*
 * One-way debug switch: enable() turns it on for good, and @Volatile shares it across threads.
 */
package pellevan.saypromo.common

fun DebugFlag(): DebugFlag = object : DebugFlag {

    @Volatile
    private var isDebug: Boolean = false

    override fun enable() {
        isDebug = true
    }

    override fun isDebug(): Boolean = isDebug
}

interface DebugFlag {
    fun enable()
    fun isDebug(): Boolean
}
