package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

/**
 * Stores a new entry for [scope] in [slot], cancels and awaits the entry it replaces,
 * runs [action] on the new value and clears the slot afterwards if it still holds the new entry.
 */
suspend fun <T, R> replaceJobCoroutine(scope: CoroutineScope,
                                       initializer: (CoroutineScope) -> T,
                                       slot: AtomicReference<JobEntry<T>?>,
                                       action: suspend (T) -> R): R {
    val entry = JobEntry(scope.coroutineContext.job, initializer(scope))
    val previousEntry = slot.getAndSet(entry)
    // The replaced run is cancelled and awaited before action starts.
    previousEntry?.job?.cancelAndJoin()
    return try {
        action(entry.value)
    } finally {
        // Clears only this call's own entry. If a newer call has replaced it, the slot is left for
        // that call.
        while (!slot.compareAndSet(entry, null)) {
            if (slot.get() == entry) continue else break
        }
    }
}
