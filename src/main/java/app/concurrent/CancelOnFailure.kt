package app.concurrent

import com.google.common.util.concurrent.ListenableFuture

// A cancellation handler that cancels a future when the awaiting coroutine is cancelled.
internal class CancelOnFailure(private val future: ListenableFuture<*>) : (Throwable?) -> Unit {

    /**
     * Cancels the future that is passed into [CancelOnFailure] without interrupting it.
     *
     * @param cause Cancellation cause.
     */
    override fun invoke(cause: Throwable?) {
        // Passing false marks the future cancelled but leaves a running task uninterrupted.
        future.cancel(false)
    }
}
