// Stand-in for the analytics SDK ("zennonix") core's app lifecycle dispatcher: hands the app-level
// steps (foreground, background) to the ResultCallbacks the started modules gave the core. Only the
// member the app calls.
package app.callbacks

import provider.AppContextProvider

class LifeCycleDispatcher {
    fun dispatch(event: LifeCycleEvent) {
        AppContextProvider.lifecycleHooks.resultCallbacks.forEach { it.accept(event) }
    }
}
