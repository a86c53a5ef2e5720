/*
 * Serves as a DisposableEffect body that feeds a LiveData's values into latestState for the
 * owner's lifecycle.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

internal class LifecycleObserverEffect(
    private val lifecycle: LiveData<Any?>,
    private val owner: LifecycleOwner,
    private val latestState: MutableState<Any?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each run creates a fresh StateObserver and hands it to the returned disposable, so every
     * effect run pairs with its own observer.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = StateObserver(latestState)
        lifecycle.observe(owner, observer)
        return ObserverDisposable(lifecycle, observer)
    }
}
