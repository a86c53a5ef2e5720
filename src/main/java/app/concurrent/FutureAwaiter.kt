package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the future completes and returns its result.
suspend fun <T> ListenableFuture<T>.await(): T {
    try {
        // An already completed future returns at once, without suspending.
        if (isDone) {
            return getDone(this)
        }
    } catch (e: ExecutionException) {
        // Rethrows the original failure rather than its ExecutionException wrapper. A null cause
        // becomes a NullPointerException.
        throw e.cause ?: NullPointerException()
    }
    return suspendCancellableCoroutine { continuation ->
        // Add a new [FutureCompletion] as a callback to the future.
        addListener(
            /* listener = */ FutureCompletion(this, continuation),
            /* executor = */ DirectExecutor
        )

        // Cancel the future when the coroutine is cancelled.
        continuation.invokeOnCancellation(CancelOnFailure(this))
    }
}
