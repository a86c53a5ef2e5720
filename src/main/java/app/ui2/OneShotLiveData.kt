/*
 * Delivers each setValue to observers at most once: setValue raises pending and observe wraps
 * every observer, so the first wrapper notified clears the flag and later or re-subscribing
 * observers get nothing.
 */
package app.ui2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class OneShotLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, ObserverWrapper(this, observer))

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
