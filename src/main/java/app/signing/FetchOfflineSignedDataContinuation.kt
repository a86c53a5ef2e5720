package app.signing

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.e0
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.d_2

internal class FetchOfflineSignedDataContinuation(private val viewModel: EditorViewModel) {
    suspend fun run() {
        val signId = viewModel.fieldDefaultValue.e0("")
        val apiService = viewModel.apiService
        val imageInformation = try {
            val json = d_2.q(signId, apiService.sdkUtil.r().e())
            // An empty result counts as missing data. Only ZSSDKFailureException is caught below,
            // so this exception propagates.
            if (json.isEmpty()) throw NullPointerException()
            JsonUtil.a().getImageInformation(json)
        } catch (e: ZSSDKFailureException) {
            // The state is set through value, not posted. On failure it returns before any image
            // or offline data is stored.
            viewModel.networkState.value = NetworkState.error(apiService.exceptionHandler.constructSignSDKException(e), "fetch_offline_signed_data")
            return
        }
        val flags = imageInformation.first
        // With null flags no image is loaded, but the offline data is still stored and success is
        // reported.
        if (flags != null) {
            // Load the stored image for each kind that is flagged as present
            if (flags["Signature"] == true) {
                viewModel.signatureImage = d_2.o(viewModel.fieldDefaultValue.e0(""), "Signature", d_2.m.a().r().e())
            }
            if (flags["Initial"] == true) {
                viewModel.initialImage = d_2.o(viewModel.fieldDefaultValue.e0(""), "Initial", d_2.m.a().r().e())
            }
            if (flags["Stamp"] == true) {
                viewModel.stampImage = d_2.o(viewModel.fieldDefaultValue.e0(""), "Stamp", d_2.m.a().r().e())
            }
        }
        viewModel.offlineSignedData = imageInformation.second
        viewModel.onOfflineSignedDataFetched()
        viewModel.networkState.value = NetworkState.success(null, "fetch_offline_signed_data")
    }
}
