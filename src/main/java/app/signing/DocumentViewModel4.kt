/*
 * Holds the signing screen's observable state and makes one server call itself. constructField
 * checks connectivity, posts a loading state, then runs the repository call on the IO dispatcher
 * and posts the outcome. FetchDetailsCoroutine and FetchRequestCoroutine take this view model,
 * call its repository and post into networkStateLiveData, documentDetailsLiveData and
 * versionLiveData, so those holders are shared with them. The second-name getters return the very
 * same LiveData objects, so a value posted through either name reaches observers of both.
 */
package app.signing

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui2.OneShotLiveData
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainVersion
import com.zoho.sign.sdk.util.SignUtils2
import app.signing2.SignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for document signing flow. Exposes LiveData, holds business logic, and manages networking and field/document preparation.
 */
internal class DocumentViewModel4(val dataHolder: EditorViewModel) : ViewModel() {
    /**
     * Builds this view model around the given EditorViewModel; the requested class must be
     * DocumentViewModel4 or a supertype of it, or the factory throws.
     */
    class ViewModelFactory(private val dataHolder: EditorViewModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(DocumentViewModel4::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DocumentViewModel4(dataHolder) as T
            }
            throw ZSSDKFailureException(11, SignUtils2.getInstance().getResourceString(R.string.SDK_INVALID_CREDENTIALS))
        }
    }

    val repository: SignRepository = ZSSDK.getInstance().getZSSDKRepository()

    private val utils = SignUtils2.getInstance()

    /** The SDK's strings, as the print-sign reject dialog reads them. */
    val resourceProvider: SignUtils2 get() = utils

    /**
     * constructField tags its states with "api_construct_field", while the fetch helpers post
     * untagged success and error states here.
     */
    val networkStateLiveData = OneShotLiveData<NetworkState>()

    /** Same as networkStateLiveData, as the editor observes it. */
    val networkState: OneShotLiveData<NetworkState> get() = networkStateLiveData

    val versionLiveData = MutableLiveData<DomainVersion>()


    fun constructField(signatureImage: Bitmap?, initialsImage: Bitmap?, fieldName: String?) {
        if (!hasWifiOrMobileConnection()) {
            networkStateLiveData.value = NetworkState.NO_INTERNET
        } else {
            // Assigning value calls setValue on the current thread, so constructField must be
            // called from the main thread; the background results below go through postValue
            // instead.
            networkStateLiveData.value = NetworkState.loading(utils.getResourceString(R.string.please_wait), "api_construct_field")
            viewModelScope.launch(context = Dispatchers.IO) {
                // requestId and signerRole are read inside the IO block, so they hold the values
                // present when the block runs, not when constructField was called.
                val documentName = dataHolder.requestId.getOrDefault("")
                val signerRole = dataHolder.signerRole.getOrDefault("")

                val response = repository.constructField(
                    documentName,
                    signerRole,
                    signatureImage,
                    initialsImage,
                    fieldName
                )

                // Both outcomes reuse the loading state's tag so an observer can match them to
                // this call; success also carries the repository's data.
                when (response) {
                    is Success -> networkStateLiveData.postValue(
                        NetworkState.success(response.message, "api_construct_field", response.data))

                    is Failure -> networkStateLiveData.postValue(
                        NetworkState.error(response.e, "api_construct_field"))
                }
            }
        }
    }

    /**
     * LiveData for document details
     */
    val documentDetailsLiveData = MutableLiveData<DomainDocumentDetails>()

    /** Same as documentDetailsLiveData. */
    val documentDetails: MutableLiveData<DomainDocumentDetails> get() = documentDetailsLiveData

    /** Same as versionLiveData. */
    val versionDetails: MutableLiveData<DomainVersion> get() = versionLiveData
}
