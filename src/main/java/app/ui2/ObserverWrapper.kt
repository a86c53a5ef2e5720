/*
 * Passes a change on only if it atomically clears the owner's pending flag, so one wrapper gets
 * each value.
 */
package app.ui2

import androidx.lifecycle.Observer

internal class ObserverWrapper<T>(val owner: OneShotLiveData<T>, val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(t: T) {
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }
}
