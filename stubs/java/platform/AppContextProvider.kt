// Stand-in for the analytics SDK ("zennonix") core's context provider, as the crash module imports it:
// the application context and the core's registry of uncaught-throwable handlers. Only the members
// the crash module calls.
package platform

import android.content.Context
import kotlinx.coroutines.runBlocking
import zennonix.crash.ThrowableHandler
import java.util.concurrent.CopyOnWriteArraySet

object AppContextProvider {

    fun getContext(): Context = provider.AppContextProvider.getContext()

    /**
     * Handlers the core runs, in turn, on an uncaught throwable of any thread of the app, before the
     * handler that was there before the core (on a device, the one that ends the process).
     */
    class CallbackRegistry {
        val callbacks: MutableSet<ThrowableHandler> = CopyOnWriteArraySet()

        init {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                runCatching {
                    runBlocking {
                        for (handler in callbacks) {
                            handler.handle(throwable)
                        }
                    }
                }
                previous?.uncaughtException(thread, throwable)
            }
        }
    }

    val callbackRegistryLazy: Lazy<CallbackRegistry> = lazy { CallbackRegistry() }
}
