/*
 * Holds the state of a request being composed: recipients, cached sending options, the current
 * user, the request type and folder, and the flags that isEditable and the screens read. The init
 * block runs last during construction; it reads cached settings synchronously and then starts
 * LoadUserDetailsJob on the IO dispatcher. Recipient changes replace the LiveData value with a
 * fresh ArrayList instead of mutating the current one. DeleteAllDocumentsAction uses its
 * repository and posts results to networkEvents, and onCleared empties the in-memory upload
 * document table.
 */
package app.sign.request

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.toDomainFolders
import app.database.toDomainRequestTypes
import app.ui2.OneShotLiveData
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.database.toDomainSendingOptions
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.network.domainmodel.asDatabaseModel
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.security.SecureRandom

class RequestViewModel : ViewModel() {
    val stepCount = MutableLiveData<Int>().apply { value = 0 }

    val repository = ZSSDK.getInstance().getZSSDKRepository()
    val sdkUtils = SignUtils2.getInstance()

    var sendingOptions: DomainSendingOptions? = null
    var currentUser: DomainUser? = null
    val recipientList = ArrayList<RecipientDetails>()
    val recipients = MutableLiveData<List<RecipientDetails>>()

    /**
     * One-shot channel for results tagged by API name; DeleteAllDocumentsAction posts its success
     * and error states here under "api_delete_all_document".
     */
    val networkEvents = OneShotLiveData<NetworkState>()

    val networkState = MutableLiveData<NetworkState>()

    var retryCount = 0
    var requestStatus: String = ""
    var isFinalized = false
    var isLocalOnly = false
    var isSyncing = false
    var requestId: String = ""
    var requestName: String = ""
    var isSelfSigning = false
    var pendingDocument: DomainUploadDocumentModel? = null
    var selectedUploadDocument: DomainUploadDocumentModel? = null

    var isPasswordProtected = false
    var isReminderEnabled = false
    var isExpiryEnabled = false
    var isReassigned = false
    var isArchived = false
    var isExistingRequest = false
    var shouldFinishOnSuccess = false
    var documentCount = 0
    var uploadPending: Uri? = null
    /** The creator's send (create, update or template save) while it runs; a delete-all cancels it. */
    var sendingSession: Job? = null
    private var job: Job? = null

    private fun loadCachedStatus() {
        // Settings are read synchronously, so they are set before the constructor returns;
        // LoadUserDetailsJob then loads the user and refreshes the settings from the server on IO.
        sendingOptions = repository.database.userSettingsDao().getSettings()?.toDomainSendingOptions()
        viewModelScope.launch(Dispatchers.IO) {
            LoadUserDetailsJob(this@RequestViewModel).run()
        }
    }

    /**
     * The in-memory upload documents live only as long as this ViewModel, so clearing them here
     * keeps a later request from seeing them.
     */
    override fun onCleared() {
        super.onCleared()
        repository.inMemoryDatabase.getUploadDocumentDao().deleteAll()
    }

    /**
     * Copies the input so later changes to the caller's list do not alter the published value;
     * assigning value must happen on the main thread.
     */
    fun setRecipients(recipients: List<RecipientDetails>) {
        val list = ArrayList<RecipientDetails>()
        list.addAll(recipients)
        this.recipients.value = list
    }

    fun addSelfRecipient(isReassignMode: Boolean) {
        // With enforced authentication, email wins over SMS; if neither is enabled, an offline
        // code is generated. nextInt(900000) yields 0 to 899999, and adding 100000 gives a
        // six-digit code from 100000 to 999999.
        val verificationType = when {
            sendingOptions?.enforceAuthentication.orFalse() ->
                when {
                    sendingOptions?.isEmailAuthenticationEnabled.orFalse() ->
                        DomainVerificationType(VerificationType.EMAIL)
                    sendingOptions?.isSmsAuthenticationEnabled.orFalse() ->
                        DomainVerificationType(VerificationType.SMS)
                    else ->
                        DomainVerificationType(
                            VerificationType.OFFLINE,
                            (SecureRandom().nextInt(900000) + 100000).toString()
                        )
                }
            else -> DomainVerificationType(VerificationType.NONE)
        }

        // Outside reassign mode the signing order is -1. The name is the first name alone when the
        // last name is null or empty; otherwise it is the first and last names joined by a space.
        val recipientDetails = RecipientDetails(
            actionId = generateLocalId(),
            actionType = RecipientActionType.SIGN,
            recipientEmail = currentUser?.userEmail,
            privateNotes = null,
            signingOrder = if (isReassignMode) recipients.value?.size.nonZeroIntOrDefault(0) + 1 else -1,
            recipientName = if (currentUser?.lastName.isNullOrEmpty()) currentUser?.firstName else "${currentUser?.firstName} ${currentUser?.lastName}",
            verifyRecipient = sendingOptions?.enforceAuthentication.orFalse(),
            verificationType = verificationType
        )
        // Index -1 appends the self recipient to the end of the list.
        updateRecipient(-1, recipientDetails)
    }

    /**
     * Builds a blank recipient without adding it to the list. Unlike addSelfRecipient, enforced
     * authentication always selects email here, and no email or name is filled in.
     */
    fun buildRecipient(isReassignMode: Boolean): RecipientDetails {
        return RecipientDetails(
            actionId = generateLocalId(),
            signingOrder = if (isReassignMode) recipients.value?.size.nonZeroIntOrDefault(0) + 1 else -1,
            verificationType = if (sendingOptions?.enforceAuthentication.orFalse())
                DomainVerificationType(VerificationType.EMAIL) else
                DomainVerificationType(VerificationType.NONE)
        )
    }

    fun generateLocalId(): String = "Local_" + System.currentTimeMillis()

    /**
     * Reads the types table on the calling thread; if no typeId matches, it returns the current
     * requestType value, which starts as Others.
     */
    fun findRequestType(typeId: String): DomainRequestType? =
        repository.database.typeDao().getTypes().toDomainRequestTypes().firstOrNull { t -> t.typeId == typeId } ?: requestType.value

    /**
     * The same lookup for folders, falling back to requestFolder, which starts as None.
     */
    fun findRequestFolder(folderId: String): DomainRequestFolder? =
        repository.database.folderDao().getFolders().toDomainFolders().firstOrNull { f -> f.folderId == folderId } ?: requestFolder.value

    /**
     * Fire-and-forget: the save runs on IO, and the caller is not told when it finishes or fails.
     */
    fun saveUploadDocument(uploadDocument: DomainUploadDocumentModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveUploadDocument(uploadDocument.asDatabaseModel())
        }
    }

    fun isEditable(): Boolean {
        // A finalized request is never editable; otherwise any status outside the closed set
        // counts as editable.
        if (isFinalized) return false
        return requestStatus !in listOf(
            RequestStatus.COMPLETED.status,
            RequestStatus.IN_PROGRESS.status,
            RequestStatus.RECALLED.status,
            RequestStatus.EXPIRED.status,
            RequestStatus.DECLINED.status
        )
    }

    /**
     * Each call builds a new list so observers receive a distinct instance. An in-range index
     * replaces that entry; for example, index 1 in a list of three replaces the second. Any other
     * index except -1 throws IndexOutOfBoundsException.
     */
    fun updateRecipient(index: Int, details: RecipientDetails) {
        val list = ArrayList<RecipientDetails>()
        recipients.value?.let { list.addAll(it) }
        if (index != -1) list[index] = details else list.add(details)
        this.recipients.value = list
    }

    val requestType = MutableLiveData<DomainRequestType>().apply { value = DomainRequestType("Others", "others") }
    val requestFolder = MutableLiveData<DomainRequestFolder>().apply { value = DomainRequestFolder("None", "none") }
    val selectedRequestId = MutableLiveData<Long>().apply { value = -1 }

    val documentDetailsEvents = OneShotLiveData<DomainDocumentDetails>()

    val templateDetailsEvents = OneShotLiveData<DomainTemplateDetails>()

    /**
     * Kotlin runs initializers and init blocks in textual order, so every property above is set
     * before loadCachedStatus runs. Moving this block earlier would let it, and the job it
     * launches, see those properties before they are initialized.
     */
    init {
        loadCachedStatus()
    }

}
