/*
 * Dispatches a click by kind: 0 uploads a physically signed document from an ActionFragment, 1
 * dismisses a Snackbar, and any other value starts the ContractsFragment connect flow. owner is
 * untyped, so it must be the type that kind expects or the cast fails.
 */
package app.signing.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.launch
import app.chart.setup.ContractsFragment

class MultiActionClickListener(
    private val owner: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as ActionFragment
                // With no connection, no loading state is set and only a toast is shown.
                if (hasWifiOrMobileConnection()) {
                    fragment.viewModel.apply {
                        val loadingMessage = fragment.getString(R.string.loading_message_physical_signed_doc)
                        // The context is taken now, while the fragment is attached, because
                        // requireContext throws once it is detached and the upload finishes later.
                        val context = fragment.requireContext()
                        // The loading state, with its message and tag, is set before the upload is
                        // launched, so it is already in place when physicalSignedUpload starts.
                        networkState.value = NetworkState.loading(
                            loadingMessage,
                            "upload_physically_signed_signer_document"
                        )
                        // viewModelScope ties the upload to the view model rather than to the
                        // fragment's view.
                        viewModelScope.launch {
                            physicalSignedUpload(context)
                        }
                    }
                } else fragment.requireContext().showCustomToastFromResource()
            }
            1 -> {
                val snackbar = owner as Snackbar
                snackbar.dismiss()
            }
            else -> {
                val fragment = owner as ContractsFragment
                fragment.lifecycleScope.launch { fragment.onConnectClick() }
            }
        }
    }
}
