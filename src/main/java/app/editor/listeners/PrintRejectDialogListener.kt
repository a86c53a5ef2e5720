/*
 * Handles a confirmed rejection of a print sign. With a connection, it hides the clearMenuItem and
 * downloadMenuItem2 menu items, posts a loading state to the request view model and runs
 * rejectPrintSignCoroutine on the IO dispatcher. Without a connection, it shows a toast. A
 * negative click does nothing.
 */
package app.editor.listeners

import androidx.lifecycle.viewModelScope
import app.signing.rejectPrintSignCoroutine
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.DialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PrintRejectDialogListener(private val activity: ZSSDKEditorActivity) :
    (DialogListener) -> Unit {
    override fun invoke(listener: DialogListener) {
        if (listener.isPositiveClicked) {
            activity.apply {
                if (hasWifiOrMobileConnection()) {
                    clearMenuItem?.isVisible = false
                    downloadMenuItem2?.isVisible = false
                    val model = getRequestViewModel()
                    val networkState = model.networkState
                    if (!hasWifiOrMobileConnection()) {
                        networkState.postValue(NetworkState.NO_INTERNET)
                    } else {
                        // 2131953735 is the string resource shown while rejecting
                        networkState.postValue(
                            NetworkState.loading(getString(2131953735), "reject_print_sign")
                        )
                        // Launching in viewModelScope ties the work to the view model's lifetime,
                        // so it is cancelled when the model is cleared rather than when the
                        // activity finishes.
                        model.viewModelScope.launch(Dispatchers.IO) { model.rejectPrintSignCoroutine() }
                    }
                } else {
                    showCustomToastFromResource()
                }
            }
        }
    }
}
