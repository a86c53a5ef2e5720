/*
 * Keeps contract, negotiation and cycle screen state in LiveData and runs loads in viewModelScope.
 * loadData starts a refresh and a load side by side. A mediator also reruns the refresh whenever
 * refreshTrigger emits, but only while the mediator is observed and contractId and stageId are
 * both set.
 */
package app.contract.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.api.UrlProvider
import app.auth5.AuthRepository
import app.download.DocumentDownloader
import app.image.ImageIdCallback
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import com.zoho.contract.model.negotiatondata.NegotiationResponse
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

class ContractViewModel internal constructor(
    apiConfig : UrlProvider,
    appDataModule : UserSessionStore,
    fileDownloadManager : DocumentDownloader,
    imageLoader: ImageIdCallback,
    iamManager : AuthSessionController,
    apiRepo: AuthRepository
) : ErrorViewModel() {

    val apiRepository: AuthRepository = apiRepo
    val iamManager: AuthSessionController = iamManager
    val fileDownloadManager: DocumentDownloader = fileDownloadManager
    val imageLoader: ImageIdCallback = imageLoader
    val apiConfig: UrlProvider = apiConfig
    val appDataModule: UserSessionStore = appDataModule

    internal val mutableLoading = MutableLiveData<Boolean>()
    /**
     * Each public and internal pair shares one object, and the public type is still
     * MutableLiveData, so outside callers can write these values.
     */
    val loading2: MutableLiveData<Boolean> = mutableLoading
    internal val mutableNegotiation = MutableLiveData<NegotiationResponse>()
    val negotiation: MutableLiveData<NegotiationResponse> = mutableNegotiation
    internal val mutableCycle = MutableLiveData<NegotiatorCycleResponse>()
    val cycle: MutableLiveData<NegotiatorCycleResponse> = mutableCycle
    internal val mutableError = MutableLiveData<Any?>()
    internal val mutableTitle = MutableLiveData<String>()
    val title: MutableLiveData<String> = mutableTitle
    /**
     * Read by the trigger path. loadData does not assign them, so they must be set elsewhere
     * before that path refreshes.
     */
    var contractId: String? = null
    var negotiationId: String? = null
    var stageId: String? = null
    var negotiatorCycle: NegotiatorCycleResponse? = null


    fun loadData(contractID: String, stageID: String) {

        // Neither coroutine waits for the other, so their finish order is not fixed; both are
        // cancelled when the view model is cleared.
        viewModelScope.launch { RefreshDataLambda(this@ContractViewModel, contractID, stageID)() }
        viewModelScope.launch { LoadDataLambda(this@ContractViewModel, contractID, stageID)() }

    }

    val mediator = MediatorLiveData<String>()

    /**
     * Starts at false. Once the mediator gains an active observer this value is delivered, so one
     * refresh runs then if the ids are set.
     */
    private val refreshTrigger = MutableLiveData(false)

    // Re-run the refresh whenever the trigger changes
    init {
            // Keep init after mediator and refreshTrigger: Kotlin initializes in declaration
            // order, so placing it earlier would find them null.
            mediator.addSource(refreshTrigger, FunctionObserver { visibleid ->
                val contract = contractId
                val stage = stageId
                if (contract != null && stage != null) {
                    viewModelScope.launch { RefreshDataLambda(this@ContractViewModel, contract, stage)() }
                }
            })
    }

    // Adapts a plain function to a LiveData observer
    class FunctionObserver<T>(private val function: (T) -> Unit) :
        Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }

        /**
         * Equality and hash follow the wrapped function, so wrappers of one function instance
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is FunctionObserver<*> &&
                    function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

}
