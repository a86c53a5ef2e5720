/*
 * Base ViewModel that holds shared LiveData for busy, loading, error, retry and empty states,
 * which subclasses and their coroutines set and screens observe, plus a static helper for long
 * toasts.
 */
package errorhandling

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui3.AppContextHolder
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

abstract class ErrorViewModel : ViewModel() {

    val busy = MutableLiveData<Boolean>()
    val refreshNeeded = MutableLiveData<Boolean>()
    val errorScreen = MutableLiveData<ErrorScreenDataHolder>()
    val message = MutableLiveData<String>()
    /**
     * Only loading starts with a value; the other states start unset, so observers get nothing
     * until one is set.
     */
    val loading = MutableLiveData<Boolean>(false)
    val loadingStatus = MutableLiveData<String>()
    val errorState = MutableLiveData<Boolean>()
    val retryState = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()

    companion object {
        @JvmStatic
        fun showToast(errorMessage: String) {
            // Uses the application context, so it can be called with no Activity at hand.
            Toast.makeText(AppContextHolder.applicationContext, errorMessage, Toast.LENGTH_LONG).show()
        }
    }
}
