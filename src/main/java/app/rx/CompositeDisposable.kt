package app.rx

/**
 * Holds the clean-up actions of work a view model started, so they all run at once when the view
 * model is cleared.
 */
class CompositeDisposable {
    private val disposables = ArrayList<() -> Unit>()

    fun add(dispose: () -> Unit) {
        synchronized(disposables) { disposables.add(dispose) }
    }

    /** Runs every held action once and forgets them. */
    fun clear() {
        val pending = synchronized(disposables) { disposables.toList().also { disposables.clear() } }
        pending.forEach { it() }
    }
}
