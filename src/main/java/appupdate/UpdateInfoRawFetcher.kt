/*
 * Waits for the next emission of a LiveData of update JSON and hands it to a coroutine unparsed.
 * Each wait adds a forever observer that resumes once and then removes itself, and a cancellation
 * handler removes that observer if the coroutine is cancelled first. Unlike UpdateInfoFetcher, it
 * does not check hasupdate.
 */
package appupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

class UpdateInfoRawFetcher(private val liveData: LiveData<JSONObject>) {
    /**
     * If the LiveData already holds a value, observeForever delivers it at once and fetch resumes
     * without suspending.
     */
    suspend fun fetch(): JSONObject? = suspendCancellableCoroutine { continuation ->
        val observer = RawUpdateInfoObserver(continuation, liveData)
        liveData.observeForever(observer)
        continuation.invokeOnCancellation(RemoveRawObserverHandler(liveData, observer))
    }

    /**
     * The same wait as fetch, for a caller that suspends itself (the update module): the first
     * emission resumes the continuation.
     */
    fun call(continuation: CancellableContinuation<JSONObject>) {
        // The cast lets the same observer class, which expects a nullable result, serve this
        // non-null continuation type.
        val observer = RawUpdateInfoObserver(@Suppress("UNCHECKED_CAST") (continuation as CancellableContinuation<JSONObject?>), liveData)
        liveData.observeForever(observer)
        // Takes the observer off the LiveData if the caller's coroutine is cancelled before an
        // emission arrives.
        continuation.invokeOnCancellation(RemoveRawObserverHandler(liveData, observer))
    }

    private class RemoveRawObserverHandler(
        private val liveData: LiveData<JSONObject>,
        private val observer: Observer<JSONObject?>
    ) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            liveData.removeObserver(observer)
        }
    }

    private class RawUpdateInfoObserver(
        private val continuation: CancellableContinuation<JSONObject?>,
        private val liveData: LiveData<JSONObject>
    ) : Observer<JSONObject?> {
        override fun onChanged(jsonObject: JSONObject?) {
            if (jsonObject != null) {
                continuation.resume(jsonObject)
            } else {
                continuation.resume(null)
            }
            // Stops observing after the first value, so later emissions are ignored and the
            // continuation is resumed once.
            liveData.removeObserver(this)
        }
    }
}
