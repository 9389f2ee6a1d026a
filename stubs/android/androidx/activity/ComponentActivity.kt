// Stand-in for androidx.activity, which the registries here do not serve: only what this SDK calls.
// Back presses go to the last added enabled callback, else to the Activity.
package androidx.activity

import android.app.Activity

open class ComponentActivity : Activity() {
    @Suppress("DEPRECATION")
    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable) {
    private val callbacks = mutableListOf<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.add(callback)
    }

    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallbackOnBackPressed.run()
    }
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}

fun OnBackPressedDispatcher.addCallback(
    enabled: Boolean = true,
    onBackPressed: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback = object : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBackPressed()
}.also { addCallback(it) }
