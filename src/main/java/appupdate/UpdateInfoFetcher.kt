/*
 * Turns the next emission of a LiveData of update JSON into parsed update data for a coroutine.
 * Each wait registers a forever observer that resumes the continuation once and then removes
 * itself. If hasupdate is true the JSON goes through AppUpdateHelper.parseUpdateData; otherwise
 * the result is null. A cancellation handler removes the observer if the coroutine is cancelled
 * first.
 */
package appupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.zennonix.appupdates.AppUpdateHelper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resume

class UpdateInfoFetcher(private val liveData: LiveData<JSONObject>) {
    /**
     * Suspends until the LiveData emits; if it already holds a value, observeForever delivers that
     * value at once and fetch returns without waiting.
     */
    suspend fun fetch(): AppUpdateAlertData? = suspendCancellableCoroutine { continuation ->
        val observer = UpdateInfoObserver(continuation, liveData)
        // observeForever has no lifecycle owner, so the observer stays registered until it is
        // removed in onChanged or by the cancellation handler.
        liveData.observeForever(observer)
        // Without this, a cancelled wait would leave the observer attached and holding the
        // continuation.
        continuation.invokeOnCancellation(RemoveObserverHandler(liveData, observer))
    }

    /**
     * The same wait as fetch, for a caller that suspends itself (the update module): the first
     * emission resumes the continuation.
     */
    fun call(continuation: CancellableContinuation<AppUpdateAlertData?>) {
        val observer = UpdateInfoObserver(continuation, liveData)
        liveData.observeForever(observer)
        continuation.invokeOnCancellation(RemoveObserverHandler(liveData, observer))
    }

    private class RemoveObserverHandler(
        private val liveData: LiveData<JSONObject>,
        private val observer: Observer<JSONObject?>
    ) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            liveData.removeObserver(observer)
        }
    }

    private class UpdateInfoObserver(
        private val continuation: CancellableContinuation<AppUpdateAlertData?>,
        private val liveData: LiveData<JSONObject>
    ) : Observer<JSONObject?> {
        override fun onChanged(jsonObject: JSONObject?) {
            // A null emission, a missing hasupdate key or a false value all resume with null.
            if (jsonObject != null && jsonObject.optBoolean("hasupdate")) {
                continuation.resume(AppUpdateHelper.parseUpdateData(jsonObject))
            } else {
                continuation.resume(null)
            }
            // Removing itself after the first emission keeps a second value from resuming the same
            // continuation again.
            liveData.removeObserver(this)
        }
    }
}
