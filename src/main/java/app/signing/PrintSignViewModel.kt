/*
 * Runs the print-and-sign network calls for one editor session and reports every outcome through
 * one networkState stream. Each launching method checks for Wi-Fi or mobile connectivity first.
 * Without a connection it sets NO_INTERNET and returns; otherwise it sets a loading state and
 * starts the repository call on the IO dispatcher in viewModelScope. Results come back as success
 * or error tagged with an apiName, which is how observers tell requests apart. Request data is
 * read from the EditorViewModel given to the factory, and the suspend submit methods leave posting
 * the loading state to their caller.
 */
package app.signing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.OneShotLiveData
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the print-and-sign flow. Runs the print-sign requests for the
 * shared [EditorViewModel] data through [repository] and posts their results
 * to [networkState].
 */
internal class PrintSignViewModel(
    val dataHolder: EditorViewModel
) : ViewModel() {

    /**
     * This is taken once from the SDK singleton when the view model is built, and it is public so
     * the extension functions in this package can call it.
     */
    val repository = ZSSDK.getInstance().getZSSDKRepository()

    /**
     * This one stream serves every request, and paymentState returns this same object, so the
     * apiName on each posted state is what distinguishes results.
     */
    val networkState = OneShotLiveData<NetworkState>()
    val appUtil = SignUtils2.getInstance()

    /**
     * Loads field data for one action. With no connection, observers get only NO_INTERNET and no
     * request is made. Otherwise they see loading(apiName), then either a success carrying
     * response.data or an error holding the failure's exception.
     */
    fun fetchData(actionId: Int, apiName: String) {
        if (!hasWifiOrMobileConnection()) {
            networkState.setValue(NetworkState.NO_INTERNET)
            return
        }
        // This is set on the calling thread before the launch, so the loading state is in place
        // before the IO coroutine can post a result.
        networkState.setValue(NetworkState.loading(apiName = apiName))
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.fetchFieldData(
                dataHolder.requestId.getOrDefault(""), dataHolder.signerRole.getOrDefault(""), actionId
            )
            val liveData = networkState
            // A response that is neither Success nor Failure posts nothing, which leaves the
            // loading state as the last value.
            if (response is Success) {
                liveData.postValue(NetworkState.success(response.message, apiName, response.data))
            } else if (response is Failure) {
                liveData.postValue(NetworkState.error(response.e, apiName))
            }
        }
    }

    /**
     * This follows the same connectivity and loading steps as fetchData, but the request passes
     * only the request id and action id, with no signer role.
     */
    internal fun fetchItem(actionId: Int, apiName: String){
        if (!hasWifiOrMobileConnection()) {
            networkState.setValue(NetworkState.NO_INTERNET)
            return
        }
        networkState.setValue(NetworkState.loading(apiName = apiName))
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.fetchOtp(dataHolder.requestId.getOrDefault(""),actionId)
            if (response is Success) networkState.postValue(NetworkState.success(response.message.getOrDefault(""),
                apiName,response.data))
            else if (response is Failure) networkState.postValue(NetworkState.error(response.e, apiName))
        }
    }

    /**
     * Only the loading state carries loadingMessage; the rest of the submission is handed to
     * SubmitSignatureLambda inside the IO coroutine, along with this view model, actionId and
     * apiName.
     */
    fun loadWithMessage(actionId: Int, loadingMessage: String, apiName: String) {
        if (!hasWifiOrMobileConnection()) {
            networkState.setValue(NetworkState.NO_INTERNET)
            return
        }
        networkState.setValue(NetworkState.loading(loadingMessage, apiName))
        viewModelScope.launch(Dispatchers.IO) { SubmitSignatureLambda(this@PrintSignViewModel, actionId, apiName)() }
    }

    /**
     * Loading, success and error are all tagged with the fixed name api_cloud_provider_otp, so
     * callers pass no apiName.
     */
    fun loadCloudProviderOtp(actionId: Int, loadingMessage: String) {
        if (!hasWifiOrMobileConnection()) {
            networkState.setValue(NetworkState.NO_INTERNET)
            return
        }
        networkState.setValue(
            NetworkState.loading(
                message = loadingMessage, apiName = "api_cloud_provider_otp"
            )
        )
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.fetchCloudProviderSettings(
                actionId
            )
            val liveData = networkState
            if (response is Success) {
                liveData.postValue(
                    NetworkState.success(
                        message = response.message,
                        apiName = "api_cloud_provider_otp",
                        data = response.data
                    )
                )
            } else if (response is Failure) {
                liveData.postValue(NetworkState.error(response.e, "api_cloud_provider_otp"))
            }
        }
    }

    /**
     * Builds the full signature submission from the editor's state; only loadingMessage, apiName,
     * nameFormatList and actionId come from the caller.
     */
    fun submitPrint(
        loadingMessage: String,
        apiName: String,
        nameFormatList: List<String>,
        actionId: Int
    ) {
        if (!hasWifiOrMobileConnection()) {
            networkState.setValue(NetworkState.NO_INTERNET)
            return
        }
        networkState.setValue(NetworkState.loading(loadingMessage, apiName))
        viewModelScope.launch(Dispatchers.IO){
            // The user's date format is used unless it is null or empty, in which case it falls
            // back to MMM dd yyyy HH:mm:ss. When visible signing is active, the scaled signature
            // and initial fill the image slots and the original images are still passed last, so
            // the repository receives both versions.
            val response = repository.submitSignature(
                dataHolder.requestId.getOrDefault(""),
                dataHolder.documentDetails?.requestName.getOrDefault(""),
                dataHolder.isHostedRequest,
                dataHolder.currentUser?.userProfile
                    ?.dateFormat?.takeIf { it.isNotEmpty() } ?: "MMM dd yyyy HH:mm:ss",
                dataHolder.recipients,
                dataHolder.fieldValues,
                dataHolder.pagePositions,
                if (dataHolder.isVisibleSignActive) dataHolder.signatureScaled else dataHolder.signatureImage,
                if (dataHolder.isVisibleSignActive) dataHolder.initialScaled else dataHolder.initialImage,
                dataHolder.stampImage, dataHolder.isLoading, nameFormatList, actionId,
                null, null,
                dataHolder.signatureName,
                dataHolder.hasVisibleSignReason,
                dataHolder.isVisibleSignActive,
                dataHolder.signatureImage,
                dataHolder.initialImage
            )
            val liveData = networkState
            if (response is Success) {
                liveData.postValue(NetworkState.success(response.message, apiName, response.data))
            } else if (response is Failure) {
                liveData.postValue(NetworkState.error(response.e, apiName))
            }
        }
    }

    /**
     * Sets the plain LOADING state with no message or apiName. It then runs ProfileUpdateCoroutine
     * with two false flags followed by the caller's three flags, each of which defaults to false.
     */
    fun submitPrintSign(
        shouldSubmitCompanyName: Boolean = false,
        shouldSubmitJobTitle: Boolean = false,
        shouldSubmitSignature: Boolean = false
    ) {
        if (!hasWifiOrMobileConnection()) {
            networkState.setValue(NetworkState.NO_INTERNET)
            return
        }
        networkState.setValue(NetworkState.LOADING)
        viewModelScope.launch(
            Dispatchers.IO) { ProfileUpdateCoroutine(
                this@PrintSignViewModel, false, false, shouldSubmitCompanyName, shouldSubmitJobTitle, shouldSubmitSignature)()
        }
    }

    /**
     * Uploads the chosen images (signature, initial, stamp) to the signer's profile, the same
     * upload as submitPrintSign.
     */
    fun updateSignatures(isInitial: Boolean = false, isSignature: Boolean = false, isSelf: Boolean = false) =
        submitPrintSign(isSignature, isInitial, isSelf)

    /** The cloud provider's one-time password for the guest signer (same as fetchData). */
    fun requestGuestSigningOtp(cloudProviderId: Int, apiName: String) = fetchData(cloudProviderId, apiName)

    /** The cloud provider's one-time password for the owner's own signing (same as fetchItem). */
    fun requestSelfSigningOtp(cloudProviderId: Int, apiName: String) = fetchItem(cloudProviderId, apiName)

    /** Submits the in-person signing; the caller posts the loading state. */
    suspend fun submitInPersonSigning() = InPersonSigningCoroutine(this)()

    /** Approves the document a signer signed on paper; the caller posts the loading state. */
    suspend fun submitApprovePrintAndSign() = approvePrintSignCoroutine()

    /** Same as networkState: the payment's outcome reaches the editor's signing handler there. */
    val paymentState: OneShotLiveData<NetworkState> get() = networkState

    /** Starts the payment of the signer's payment field; posts the payment page under [apiName]. */
    suspend fun initiatePayment(apiName: String) {
        // Unlike the launching methods, this has no connectivity check and no loading state, and
        // it runs on the caller's dispatcher. paymentDetails is dereferenced directly with no null
        // check.
        val response = repository.initiatePayment(
            dataHolder.requestId.getOrDefault(""), dataHolder.signerRole.getOrDefault(""), dataHolder.paymentDetails.fieldId
        )
        if (response is Success) networkState.postValue(NetworkState.success(response.message, apiName, response.data))
        else if (response is Failure) networkState.postValue(NetworkState.error(response.e, apiName))
    }

    /** Submits a guest's signing; the caller posts the loading state. */
    suspend fun submitGuestSigning(pageNumber: Int, authToken: String?, recipientId: String?) =
        SubmitGuestSignLambda(this, pageNumber, authToken.getOrDefault(""), recipientId.getOrDefault(""))()

    /** Submits the signed request; results are posted under [requestId], as the loading state was. */
    suspend fun submitRequest(emails: List<String>, signType: Int, verificationType: String?, code: String?, requestId: String) =
        SubmitDocumentLambda(this, emails, signType, verificationType.getOrDefault(""), code.getOrDefault(""), requestId)()

    /**
     * Builds the view model around the shared EditorViewModel so that both work on the same editor
     * data.
     */
    class Factory(private val dataHolder: EditorViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class assignable from PrintSignViewModel, such as ViewModel itself,
            // gets a new PrintSignViewModel. Any other class falls through and throws
            // ZSSDKFailureException with code 11 and the invalid-arguments string.
            if (modelClass.isAssignableFrom(PrintSignViewModel::class.java)) {
                return PrintSignViewModel(dataHolder) as T
            }
            throw ZSSDKFailureException(
                11,
                SignUtils2.getInstance().getResourceString(R.string.sign_skd_invalid_arguments)
            )
        }
    }
}
