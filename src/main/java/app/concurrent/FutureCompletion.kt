package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// A callback that resumes a continuation when the input future completes.
internal class FutureCompletion<T>(
    private val future: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>
) : Runnable {

    // Resumes the continuation with the outcome of the input future.
    override fun run() {
        when {
            // A cancelled future cancels the awaiting coroutine instead of resuming it, so the
            // caller gets a CancellationException.
            future.isCancelled -> {
                continuation.cancel(null)
            }
            else -> {
                try {
                    // This runs only after the future completes, so reading its result does not
                    // block.
                    continuation.resume(getDone(future))
                } catch (e: ExecutionException) {
                    // Resumes with the underlying failure rather than the ExecutionException
                    // wrapper.
                    continuation.resumeWithException(e.cause!!)
                }
            }
        }
    }
}
