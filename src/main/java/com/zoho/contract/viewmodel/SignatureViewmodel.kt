package com.zoho.contract.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import app.api.UrlProvider
import auth.session2.AuthSessionController
import app.download.DocumentDownloader
import app.image.ImageIdCallback
import json.JsonParser
import app.auth5.AuthRepository
import app.resources.AppResources
import app.session.UserSessionStore
import app.contract.viewmodel.SignatureFetchLauncher

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.R
import com.zoho.contract.model.UserDetails
import com.zoho.contract.model.contractdetail.Amendment
import com.zoho.contract.model.signactivitycycle.GroupedSignersResponse
import com.zoho.contract.model.signactivitycycle.SignActicityCycleResponse
import com.zoho.contract.model.signatureuserlistdata.SignatureUserListResponse

import errorhandling.ErrorViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel holding the signer list, the signature cycle and the related state for the signing screens.
 */
class SignatureViewmodel(
    private val apiConfig: UrlProvider,
    private val appDataModule: UserSessionStore,
    private val fileDownloadManager: DocumentDownloader,
    private val imageLoader: ImageIdCallback,
    private val iamManager: AuthSessionController,
    val apiRepo: AuthRepository
) : ErrorViewModel() {

    /**
     * Loads the signer data in [viewModelScope].
     */
    fun fetchSignersData(applicableFlows: String, signaturereqfromstart: Boolean) {
        // The flag is passed through unchanged.
        val action = SignatureFetchLauncher(this,applicableFlows,signaturereqfromstart)
        // The job is cancelled when this ViewModel is cleared.
        action.fetch()
    }

    val messageData = MutableLiveData<String>()

    val amendments = MutableLiveData<ArrayList<Amendment>?>()

    /**
     * Starts at -1, which is not a valid list index.
     */
    val selectedIndex = MutableStateFlow(-1)

    /** Last loaded signer list. */
    val signatureUserList =
        MutableLiveData<SignatureUserListResponse?>()
    /**
     * The same object as signatureUserList, not a read-only view. Writes through either name reach
     * the same observers.
     */
    val signatureUserListLive = signatureUserList

    /** Number of signers in the last loaded signer list. */
    val signerCount = MutableLiveData<Int>()
    /**
     * The same object as signerCount.
     */
    val signerCountLive = signerCount

    val signActivityCycle = MutableLiveData<SignActicityCycleResponse?>()
    val signActivityCycleLive = signActivityCycle

    val userDetails = MutableLiveData<ArrayList<UserDetails>?>()

    val isActionInProgress = MutableLiveData<Boolean>()
    var contractId: String? = null
    var recipientId: String? = null
    var currentUserId: String? = null
    val selectedGroupedSigner=MutableLiveData<GroupedSignersResponse?>()
    /**
     * The same object as selectedGroupedSigner.
     */
    val selectedGroupedSignerLive = selectedGroupedSigner
    val groupedSignersLive=MutableLiveData<List<GroupedSignersResponse>>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var groupedSigners: List<GroupedSignersResponse>
    val isLoading= MutableLiveData<Boolean>()
    /**
     * The same object as isLoading.
     */
    val isLoadingLive = isLoading

    val errorLive: MutableLiveData<Any?> = MutableLiveData()
    val mediatorData = MediatorLiveData<String>()
    val isReady = MutableLiveData(false)
    init {
        // mediatorData is updated whenever isReady changes
        // The source is observed only while mediatorData itself has an active observer. The
        // initial false from isReady is delivered once it becomes active.
        mediatorData.addSource(isReady, Observer { ready ->
            // A null value counts as false, so the source is removed and the mediator value
            // cleared.
            if (ready == true) {
                mediatorData.removeSource(groupedSignersLive)
                mediatorData.addSource(groupedSignersLive, Observer { rawUsers ->
                    // The value must be a non-null List here.
                    mediatorData.value = Gson().toJson(rawUsers)
                })
            } else {
                mediatorData.removeSource(groupedSignersLive)
                mediatorData.value = null
            }
        })
    }



    /**
     * Handles a network failure while loading the signer list.
     *
     * When the network is connected, shows a full error screen if no signer list has been loaded yet,
     * otherwise a non-blocking error. Loading is stopped in every case.
     *
     * @param networkError The network failure returned by the repository.
     */
    fun handleNetworkError(networkError: ApiResponse.NetworkError) {
        val e = networkError
        // When the network is not connected, no error state is set. Only loading is stopped.
        if(e.networkConnected){
            // Nothing is on screen yet, so the error must replace the whole screen.
            if (signatureUserList.value==null){
                val erroDetails = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.loading_contract_failure),
                    errorHint = AppResources.getString(R.string.something_went_wrong_with_network),
                    errorImage = R.drawable.ic_no_data
                )
                errorScreen.value = ErrorScreenDataHolder(showScreen = true, errorDetails = erroDetails)
            }
            else {
                val erroDetails = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.loading_contract_failure),
                )
                // show = false keeps the loaded list visible and passes only the heading.
                errorScreen.value=ErrorScreenDataHolder(false, errorDetails = erroDetails)
            }
        }
        isLoading.value=false
    }

    /**
     * Requests the signer list from the repository and publishes it together with the signer count.
     */
    fun submitSignature(action:String, signature: String) {
        viewModelScope.launch {
            // Every response branch below sets this back to false.
            isLoading.value = true
            val response = apiRepo.requestWithCodes(action,signature)
            when (response) {
                is ApiResponse.Success -> {
                    signatureUserList.value = response.data
                    // Set after the list, so signerCount observers already see the matching list.
                    signerCount.value = response.data.signers.size
                    isLoading.value = false
                }

                is ApiResponse.Error -> isLoading.value = false
                is ApiResponse.NetworkError -> {
                    handleNetworkError(response)
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Get user roles from datamodule, or an empty list if they cannot be parsed
     */
    fun fetchUserRole(): ArrayList<String> {
        return try {
            JsonParser.fromJson<ArrayList<String>>(
                appDataModule.getUser(),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        } catch (e: Exception) {
            // Any parse failure gives an empty list, so callers never see the exception.
            ArrayList()
        }
    }

}
