/*
 * Lazily creates one Handler for the main looper, with no locking on first access.
 */
package app.painter

import android.os.Handler
import android.os.Looper
import kotlin.LazyThreadSafetyMode

object MainHandlerHolder {
    val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
