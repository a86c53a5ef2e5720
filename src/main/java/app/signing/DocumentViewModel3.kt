/*
 * Runs the network work for a signing editor screen through the SDK repository. It loads guest or
 * host document details and cloud providers, and it sends forward and reject requests, each keyed
 * by the request id and signer role held in the shared EditorViewModel. Loaded details pass
 * through applyDocumentDetails, which copies settings, recipients and status into that holder
 * before the result is posted to a LiveData. Every outcome is also posted to networkState with a
 * fixed operation tag, so one observer can tell the calls apart. applyDocumentDetails overwrites
 * requestId and signerRole, so a load changes the ids that later calls send.
 */
package app.signing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.signing2.SignRepository
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.domainmodel.DomainAllowedImageFieldModes
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Built by DocumentViewModelFactory around the shared EditorViewModel, which it reads ids from and
 * writes loaded state into.
 */
class DocumentViewModel3(
    internal val dataHolder: EditorViewModel
) : ViewModel() {

    /**
     * The suspend methods use postValue, so they can run off the main thread. saveFields assigns
     * value directly, so it must be called on the main thread.
     */
    val networkState = MutableLiveData<NetworkState>()
    val documentDetails = MutableLiveData<DomainDocumentDetails>()
    val hostDocumentDetails = MutableLiveData<DomainDocumentDetails>()
    val stringResources = SignUtils2.getInstance()
    /**
     * Taken once from the SDK singleton at construction, and every network call in this class goes
     * through it.
     */
    internal val apiService: SignRepository = ZSSDK.getInstance().getZSSDKRepository()
    /**
     * Volatile so that isSaving sees the latest value written by the IO coroutines in saveFields.
     */
    @Volatile
    var saving: Boolean = false
    /**
     * Counts saveFields coroutines that have started but not finished, and it is changed only
     * inside a synchronized block on this view model.
     */
    private var pendingSaves = 0

    /** Same as saving and fetchCloudProviders, as the editor's network handler names them. */
    fun isSaving(): Boolean = saving

    suspend fun fetchAllowedCloudProviders() = fetchCloudProviders()

    /** The loaded details, as the editor's status handlers observe them. */
    @JvmName("documentDetailsLiveData")
    fun getDocumentDetails(): MutableLiveData<DomainDocumentDetails> = documentDetails

    /**
     * JvmName keeps this function from clashing with the JVM getter that the hostDocumentDetails
     * property already generates under the same name.
     */
    @JvmName("hostDocumentDetailsLiveData")
    fun getHostDocumentDetails(): MutableLiveData<DomainDocumentDetails> = hostDocumentDetails

    /** Same as saveFields, as the field click listener names it (null keeps the value already set on the field). */
    fun updateFieldValue(fieldId: Int, textValue: String?) = saveFields(fieldId, textValue)

    /**
     * Set from signerSetting by applyDocumentDetails, and left unchanged when the details carry no
     * signerSetting, so a value from an earlier load persists.
     */
    var signLaterAllowed: Boolean = false
    var allowedImageFieldModes: DomainAllowedImageFieldModes? = null



    /**
     * Mutates the passed details in place as well as the holder, and callers post the details only
     * after this returns, so observers see the updated myStatus, requestStatus and signId. Every
     * path, including the early return, ends by storing signId and the details into dataHolder.
     */
    fun applyDocumentDetails(documentDetails: DomainDocumentDetails) {
        dataHolder.requestId = documentDetails.requestId
        // An empty actions list leaves signerRole as it was.
        if (documentDetails.actions.isNotEmpty()) {
            dataHolder.signerRole = documentDetails.actions[0].actionId
        }

        dataHolder.setDocuments(documentDetails.documentList)
        val signerSetting = documentDetails.signerSetting
        if (signerSetting != null) {
            signLaterAllowed = !signerSetting.isSignLaterDisabled
            allowedImageFieldModes = signerSetting.allowedImageFieldModes
        }
        val initial = documentDetails.signerSetting
        // orFalse turns a missing signerSetting into false, so these three holder flags are
        // overwritten on every load rather than kept.
        dataHolder.isInitialRequired = initial?.isDownloadPdfDisabled.orFalse()
        val signature = documentDetails.signerSetting
        dataHolder.isSignatureRequired = signature?.isSendEmailDisabled.orFalse()
        val date = documentDetails.signerSetting
        dataHolder.isDateRequired = date?.isForwardDisabled.orFalse()
        val redirection = documentDetails.signerSetting
        // The redirect values are copied only when redirection is allowed and redirectPages is
        // present, otherwise the holder keeps its earlier values, and isSignatureAttached is only
        // ever set to true here.
        if (redirection?.isRedirectionAllowed.orFalse()) {
            dataHolder.isSignatureAttached = true
            val pages = redirection?.redirectPages
            if (pages != null) {
                dataHolder.ownerName = pages.signSuccess
                dataHolder.organizationId = pages.quaveNor
                dataHolder.templateId = pages.signLater
                dataHolder.isFieldHighlighted = pages.appendRequestId
                dataHolder.isAttachmentsEnabled = pages.appendActionId
            }
        }
        dataHolder.loadRecipients(
            "",
            documentDetails.attachments,
            documentDetails.actions,
            ArrayList()
        )

        if (!dataHolder.isRecipientSigned) {
            dataHolder.resetSignatureBitmaps()
        }

        // Only the first action is treated as this signer's own, the same action that set
        // signerRole above.
        if (documentDetails.actions.isNotEmpty()) {
            val myAction = documentDetails.actions[0]
            // myStatus is filled from the action only when it is empty as read through
            // getOrDefault and the action has a non-empty status, so a status that is already set
            // is never replaced.
            if (documentDetails.myStatus.getOrDefault("").isEmpty() && myAction.actionStatus.length > 0) {
                documentDetails.myStatus = myAction.actionStatus
            }

            val paymentDetails = myAction.hasPayment
            dataHolder.paymentDetails.hasPayment = paymentDetails
            dataHolder.documentId = myAction.actionType
            // Status normalization
            val status = myAction.actionStatus
            // A finished action overwrites requestStatus with its status lowercased in the default
            // locale. fetchDocumentDetails then reassigns the unlowered status, so only the host
            // load keeps the lowercased form.
            if (status == ActionStatus.SIGNED.action ||
                status == ActionStatus.REJECTED.action ||
                status == ActionStatus.FORWARDED.action ||
                status == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action ||
                status == ActionStatus.MANUALLY_SIGNED.action
            ) {
                documentDetails.requestStatus = status.lowercase(Locale.getDefault())
            } else if (dataHolder.documentId == ActionStatus.IN_PERSON_SIGN.action) {
                val fields = myAction.fields
                if (dataHolder.isPaymentPending) {
                    // An attachment or image field clears the flag
                    val iterator: ListIterator<DomainField> = fields.listIterator()
                    // The first field whose type name is exactly Attachment or Image clears the
                    // flag and ends the method at once. If no field matches, the flag stays true.
                    while (iterator.hasNext()) {
                        val ownField = iterator.next().fieldTypeName
                        if ("Attachment" == ownField || "Image" == ownField) {
                            dataHolder.isPaymentPending = false
                            documentDetails.signId = dataHolder.fieldDefaultValue
                            dataHolder.documentDetails = documentDetails
                            return
                        }
                    }
                    dataHolder.isPaymentPending = true
                }
            }
        }
        documentDetails.signId = dataHolder.fieldDefaultValue
        dataHolder.documentDetails = documentDetails
    }


    /**
     * getOrDefault supplies the fallback id when the holder value is missing, the same as in every
     * request method below.
     */
    suspend fun fetchCloudProviders() {
        val requestId = dataHolder.requestId.getOrDefault("")
        val roleId = dataHolder.signerRole.getOrDefault("")

        when (val response = apiService.fetchCloudProviders(requestId, roleId)) {
            is Success -> {
                // An empty provider list leaves the previously stored cloudProviders in place, but
                // success is still posted.
                if (response.data.isNotEmpty()) {
                    dataHolder.cloudProviders = response.data
                }
                networkState.postValue(
                    NetworkState.success(
                        response.message, "fetch_allowed_cloud_providers"
                    )
                )
            }

            is Failure -> {
                networkState.postValue(
                    NetworkState.error(
                        response.e, "fetch_allowed_cloud_providers"
                    )
                )
            }
        }
    }

    suspend fun fetchDocumentDetails() {
        val requestId = dataHolder.requestId.getOrDefault("")
        val roleId = dataHolder.signerRole.getOrDefault("")


        when (val response = apiService.fetchGuestDocumentDetails(requestId, roleId, true)) {
            is Success -> {
                // The visible-sign flags are copied only when the response has these settings, and
                // they are copied before applyDocumentDetails runs.
                val visibleSettings = response.data.visibleSignerSettings
                if (visibleSettings != null) {
                    dataHolder.isSignatureOnly = visibleSettings.visibleSignEnabled
                    dataHolder.allowSignReasonOverride = visibleSettings.allowVisibleSignReason
                }
                applyDocumentDetails(response.data)
                if (response.data.actions.isNotEmpty()) {
                    val status = response.data.actions[0].actionStatus
                    // Trace for a finished status: applyDocumentDetails has already stored it
                    // lowercased, and this branch writes back the original case before posting.
                    // Every other case posts the details unchanged.
                    if (status == ActionStatus.SIGNED.action ||
                        status == ActionStatus.REJECTED.action ||
                        status == ActionStatus.FORWARDED.action ||
                        status == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action ||
                        status == ActionStatus.MANUALLY_SIGNED.action) {
                        response.data.requestStatus = status
                        documentDetails.postValue(response.data)
                    } else {
                        documentDetails.postValue(response.data)
                    }
                } else {
                    documentDetails.postValue(response.data)
                }
                networkState.postValue(
                    NetworkState.success(
                        response.message, "received_document_details"
                    )
                )
            }

            is Failure -> {
                networkState.postValue(
                    NetworkState.error(
                        response.e, "received_document_details"
                    )
                )
            }
        }
    }

    suspend fun fetchHostDocumentDetails() {
        val requestId = dataHolder.requestId.getOrDefault("")
        val roleId = dataHolder.signerRole.getOrDefault("")

        // Follows the same flow as the guest load through the host endpoint and posts to
        // hostDocumentDetails. It skips the status reassignment, so requestStatus keeps the
        // lowercased value.
        when (val response = apiService.fetchDocumentDetails(requestId, roleId)) {
            is Success -> {
                val visibleSettings = response.data.visibleSignerSettings
                if (visibleSettings != null) {
                    dataHolder.isSignatureOnly = visibleSettings.visibleSignEnabled
                    dataHolder.allowSignReasonOverride = visibleSettings.allowVisibleSignReason
                }
                applyDocumentDetails(response.data)
                hostDocumentDetails.postValue(response.data)
                networkState.postValue(
                    NetworkState.success(
                        response.message, "host_document_details"
                    )
                )
            }

            is Failure -> {
                networkState.postValue(
                    NetworkState.error(
                        response.e, "host_document_details"
                    )
                )
            }
        }
    }

    /**
     * Only networkState changes on either outcome, and nothing in the holder is updated by a
     * successful forward.
     */
    suspend fun forwardGuestSigning(requestModel: ForwardRequestModel) {
        val requestId = dataHolder.requestId.getOrDefault("")
        val roleId = dataHolder.signerRole.getOrDefault("")
        when (val response = apiService.forwardGuestSigning(requestId, roleId, requestModel)) {
            is Success -> {
                networkState.postValue(
                    NetworkState.success(
                        response.message, "forward_guest_signing"
                    )
                )
            }

            is Failure -> {
                networkState.postValue(
                    NetworkState.error(
                        response.e, "forward_guest_signing"
                    )
                )
            }
        }
    }

    /**
     * The reason is passed through as given, and as with forwarding, only networkState reports the
     * outcome.
     */
    suspend fun rejectGuestSigning(reason: String) {
        val requestId = dataHolder.requestId.getOrDefault("")
        val roleId = dataHolder.signerRole.getOrDefault("")

        when (val response = apiService.rejectGuestSigning(requestId, roleId, reason)) {
            is Success -> {
                networkState.postValue(
                    NetworkState.success(
                        response.message, "reject_guest_signing"
                    )
                )
            }

            is Failure -> {
                networkState.postValue(
                    NetworkState.error(
                        response.e, "reject_guest_signing"
                    )
                )
            }
        }
    }

    /**
     * An id that is absent from fieldsById returns silently without posting any state, while a
     * missing connection posts NO_INTERNET and starts no save.
     */
    fun saveFields(fieldId: Int, textValue: String?) {
        if (!hasWifiOrMobileConnection()) {
            networkState.value = NetworkState.NO_INTERNET
            return
        }
        val field = dataHolder.fieldsById[fieldId]
        field?.let {
            if (!hasWifiOrMobileConnection()) {
                networkState.value = NetworkState.NO_INTERNET
                return
            }
            // saving stays true until every started IO coroutine has stored its value.
            synchronized(this) {
                pendingSaves++
                saving = true
            }
            // loading is set synchronously before the coroutine starts, so each save's loading
            // reaches the observer before its own posted success.
            networkState.value = NetworkState.loading("", "save_fields")
            viewModelScope.launch(Dispatchers.IO) {
                // A multiline field stores the text as a one-element selected-values list, which
                // can hold null, while other fields go through saveFieldValues.
                if (it.isMultiline) {
                    it.setSelectedValues(listOf(textValue))
                } else {
                    it.saveFieldValues(textValue)
                }
                // Locks on the view model explicitly, since this inside the launch lambda is the
                // coroutine scope. Example with two saves in flight: the count is 2, the first
                // finish leaves 1 with saving still true, and the second leaves 0 and sets saving
                // to false.
                synchronized(this@DocumentViewModel3) {
                    pendingSaves--
                    saving = pendingSaves > 0
                }
                // Each finished save posts its own success, so overlapping saves give the observer
                // one success per save.
                networkState.postValue(NetworkState.success("", "save_fields"))
            }
        }
    }

    /**
     * Hands the same shared holder to every view model it creates, so the view model and the
     * editor operate on one state.
     */
    class DocumentViewModelFactory(val dataHolder: EditorViewModel) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The isAssignableFrom check guards the unchecked cast, and any other requested class
            // fails with ZSSDKFailureException built from code 11 and the SDK's unknown-error
            // string.
            return if (modelClass.isAssignableFrom(DocumentViewModel3::class.java)) {
                DocumentViewModel3(dataHolder) as T
            } else {
                throw ZSSDKFailureException(
                    11,
                    SignUtils2.getInstance().getResourceString(R.string.zohosign_unknown_error)
                )
            }
        }
    }



}
