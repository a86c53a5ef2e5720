package app.signing2

import api.ApiUploadProgressListener
import callbacks.DownloadProgressCallback
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.ZSSDKDatabase
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.database.toDomainUserSettings
import com.zoho.sign.sdk.datastore.ZSSDKDataPreferences
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.orDefaultValue
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.domainmodel.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.network.datatransferobject.queryparam.UserContactsQueryParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.asDomainModel as hostsAsDomainModel
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.datatransferobject.asDomainUploadModel
import com.zoho.sign.sdk.network.datatransferobject.convertToDomainAttachmentModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateOrUpdateOthersSignRequestPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateSelfSignRequestPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.putparam.NetworkRecipientExperiencePutParamProvider
import com.zoho.sign.sdk.network.datatransferobject.putparam.NetworkSendingOptionsPutParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainCreateAccountDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRecipientExperience
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainSendingOptions
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserProfile
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.repository.ZSSDKResponseWrapper
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignUtils2
import listener.ApiDownloadProgressListener
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The sign SDK's one repository: every call to the sign service goes through here. Each call first
 * waits for the app's token callback (anything but "success" fails the call with that text), sends
 * the request with the signed-in user's organisation id, keeps what the service returns in the SDK
 * database, and answers Success/Failure or a response wrapper.
 */
class SignRepository(
    val database: ZSSDKDatabase,
    val inMemoryDatabase: ZSSDKInMemoryDatabase,
    val resources: SignUtils2,
    val preferences: ZSSDKDataPreferences
) {

    companion object {
        @Volatile
        @JvmField
        var instance: SignRepository? = null

        /**
         * The failure for an unsuccessful response: the JSON error body's code and message win over
         * the HTTP ones.
         */
        fun buildFailure(errorBody: ResponseBody?, message: String, code: Int, showAsToast: Boolean): ZSSDKFailureException {
            return JsonUtil.getInstance().constructSignSDKException(errorBody, message, code)
                .copy(showAsToast = showAsToast)
        }
    }

    val jsonUtil: JsonUtil = JsonUtil.getInstance()

    /** The token callback lives on the shared SDK utility. */
    val callbackHelper: SignUtils2
        get() = resources

    /** Base URL for guest (signing-link) calls. */
    fun getInstanceUrl(): String = preferences.guestServiceUrl

    fun resolveGuestServiceUrl(): String = getInstanceUrl()

    /** The organisation id of the signed-in user as last stored, or empty before the first sync. */
    fun orgId(): String {
        return database.userDao().getUser(resources.getUserZuid())?.zsoid.getOrDefault("")
    }

    private suspend fun awaitSession() {
        val result = resources.awaitCallbackResult()
        if (result != "success") {
            throw jsonUtil.constructSignSDKException(ZSSDKFailureException(errorMessage = result))
        }
    }

    private fun <T : NetworkSignSDKApiResponse> Response<T>.isSignSuccess(): Boolean {
        return isSuccessful && body()?.status.getOrDefault("") == "success"
    }

    private fun <T : NetworkSignSDKApiResponse> Response<T>.toFailure(): ZSSDKFailureException {
        return jsonUtil.constructSignSDKException(
            errorBody(),
            body()?.message.orDefaultValue(message()),
            body()?.errorCode.nonZeroIntOrDefault(code())
        )
    }

    /** Runs block, turning any exception into a Failure. */
    private inline fun <T> networkResponse(block: () -> ZSSDKNetworkResponse<T>): ZSSDKNetworkResponse<T> {
        return try {
            block()
        } catch (e: Exception) {
            Failure(jsonUtil.constructSignSDKException(e))
        }
    }

    /** Runs block, turning any exception into a ZSSDKFailureException. */
    private inline fun <T> wrapped(block: () -> T): T {
        return try {
            block()
        } catch (e: Exception) {
            throw jsonUtil.constructSignSDKException(e)
        }
    }

    suspend fun fetchUserProfile(orgId: String?): ZSSDKNetworkResponse<DomainUser?> = networkResponse {
        awaitSession()
        val response = NetworkProvider.getSignApiService().getCurrentUser(orgId ?: orgId(), true)
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            body.asDatabaseModel()?.let { database.userDao().updateUser(it) }
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    suspend fun fetchUserSettings(): ZSSDKNetworkResponse<DomainUserSettings?> = networkResponse {
        awaitSession()
        val response = NetworkProvider.getSignApiService().getAccountSettings(orgId())
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            val settings = body.asDatabaseModel()
            database.userSettingsDao().insertSettings(settings)
            Success(settings.toDomainUserSettings(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    suspend fun createSignAccount(organizationName: String): ZSSDKNetworkResponse<DomainCreateAccountDetails> = networkResponse {
        awaitSession()
        // org_name is sent as given (encoded = true), so it is encoded here.
        val response = NetworkProvider.getSignApiService().createAccount(resources.urlEncode(organizationName))
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    suspend fun fetchRequestTypes(): ZSSDKResponseWrapper<List<DomainRequestType>>? = wrapped {
        awaitSession()
        val response = NetworkProvider.getSignApiService().listRequestTypes(orgId()).await()
        val body = response.body()
        if (!response.isSignSuccess()) throw response.toFailure()
        body?.let {
            database.typeDao().replaceTypes(it.asDatabaseModel())
            ZSSDKResponseWrapper(it.message.getOrDefault(""), it.asDomainModel())
        }
    }

    suspend fun fetchRequestFolders(): ZSSDKResponseWrapper<List<DomainRequestFolder>>? = wrapped {
        awaitSession()
        val response = NetworkProvider.getSignApiService().listFolders(orgId()).await()
        val body = response.body()
        if (!response.isSignSuccess()) throw response.toFailure()
        body?.let {
            database.folderDao().replaceFolders(it.asDatabaseModel())
            ZSSDKResponseWrapper(it.message.getOrDefault(""), it.asDomainModel())
        }
    }

    suspend fun fetchUserProfileDetails(): ZSSDKResponseWrapper<DomainUserProfile>? = wrapped {
        awaitSession()
        val response = NetworkProvider.getSignApiService().getUserProfile(orgId()).await()
        val body = response.body()
        if (!response.isSignSuccess()) throw response.toFailure()
        body?.let { ZSSDKResponseWrapper(it.message.getOrDefault(""), it.asDomainModel()) }
    }

    suspend fun uploadDocument(
        uploadId: String?,
        password: String?,
        filePart: MultipartBody.Part,
        data: String,
        progressListener: ApiUploadProgressListener?
    ): ZSSDKNetworkResponse<DomainUploadDocumentModel> = networkResponse {
        awaitSession()
        val service = if (progressListener != null) {
            NetworkProvider.getUploadSignApiService(progressListener, uploadId.getOrDefault(""))
        } else NetworkProvider.getSignApiService()
        val response = service.uploadDocument(data, password.getOrDefault(""), filePart, orgId())
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainUploadModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    /** Stores a document marked for retry; the creator's upload list picks it up and uploads it again. */
    fun retryUpload(document: DomainUploadDocumentModel) =
        inMemoryDatabase.getUploadDocumentDao().upsert(document.asDatabaseModel())

    suspend fun createSelfSign(
        uploadDocumentList: List<DomainUploadDocumentModel>,
        requestName: String
    ): ZSSDKNetworkResponse<DomainDocumentDetails> = networkResponse {
        awaitSession()
        val response = NetworkProvider.getSignApiService().createRequest(
            CreateSelfSignRequestPostParamProvider.getPostQueryParams(uploadDocumentList, requestName),
            orgId()
        )
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    /** Creates a request for others to sign from uploaded documents and recipients. */
    suspend fun fetchDocumentDetails(
        uploadDocument: List<DomainUploadDocumentModel>,
        requestName: String?,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String,
        folderId: String,
        validTillDate: String,
        description: String,
        isSequential: Boolean,
        notes: String,
        actions: List<RecipientDetails>,
        deletedActions: List<RecipientDetails>
    ): ZSSDKNetworkResponse<DomainDocumentDetails> = networkResponse {
        awaitSession()
        val response = NetworkProvider.getSignApiService().createRequest(
            CreateOrUpdateOthersSignRequestPostParamProvider.getPostQueryParams(
                uploadDocument, requestName, expirationDays, reminderPeriod, isEmailReminderEnabled,
                requestTypeId, folderId, validTillDate, description, isSequential, notes, actions, deletedActions
            ),
            orgId()
        )
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    suspend fun submitSendingOptions(sendingOptions: DomainSendingOptions): ZSSDKResponseWrapper<Nothing?>? = wrapped {
        awaitSession()
        val response = NetworkProvider.getSignApiService().updateAccountSettings(
            NetworkSendingOptionsPutParamProvider.getPutParams(sendingOptions),
            orgId()
        ).await()
        val body = response.body()
        if (!response.isSignSuccess()) throw response.toFailure()
        body?.let {
            // The stored settings follow only once the service has taken them.
            val dao = database.userSettingsDao()
            dao.getSettings()?.let { stored ->
                dao.insertSettings(
                    stored.copy(
                        timeToCompleteInDays = sendingOptions.timeToCompleteInDays.toIntOrNull() ?: stored.timeToCompleteInDays,
                        automaticReminderInDays = sendingOptions.automaticReminderInDays.toIntOrNull() ?: stored.automaticReminderInDays,
                        isAutomaticReminderEnabled = sendingOptions.isAutomaticReminderEnabled,
                        enforceAuthentication = sendingOptions.enforceAuthentication,
                        isSmsAuthenticationEnabled = sendingOptions.isSmsAuthenticationEnabled,
                        isEmailAuthenticationEnabled = sendingOptions.isEmailAuthenticationEnabled,
                        isOfflineAuthenticationEnabled = sendingOptions.isOfflineAuthenticationEnabled,
                        documentIdAdditionEnabled = sendingOptions.documentIdAdditionEnabled,
                        documentIdPageConfig = sendingOptions.documentIdPageConfig,
                        documentIdPositionConfig = sendingOptions.documentIdPositionConfig,
                        sendCompletedDocumentToConfig = sendingOptions.sendCompletedDocumentToConfig,
                        sendCompletedDocumentAsConfig = sendingOptions.sendCompletedDocumentAsConfig,
                        sendCompletionCertificateToConfig = sendingOptions.sendCompletionCertificateToConfig,
                        emailSms = sendingOptions.emailSms,
                        email = sendingOptions.email
                    )
                )
            }
            ZSSDKResponseWrapper(it.message.getOrDefault(""), null)
        }
    }

    suspend fun submitRecipientExperience(recipientExperience: DomainRecipientExperience): ZSSDKResponseWrapper<Nothing?>? = wrapped {
        awaitSession()
        val response = NetworkProvider.getSignApiService().replaceAccountSettings(
            NetworkRecipientExperiencePutParamProvider.getPutParams(recipientExperience),
            orgId()
        ).await()
        val body = response.body()
        if (!response.isSignSuccess()) throw response.toFailure()
        body?.let {
            val dao = database.userSettingsDao()
            dao.getSettings()?.let { stored ->
                dao.insertSettings(
                    stored.copy(
                        isAssignToSomeOneElseEnabled = recipientExperience.isAssignToSomeOneElseEnabled,
                        isSkipSigningEnabled = recipientExperience.isSkipSigningEnabled,
                        isDownloadDocumentEnabled = recipientExperience.isDownloadDocumentEnabled,
                        isEmailDocumentEnabled = recipientExperience.isEmailDocumentEnabled,
                        recipientAttachmentVisibilityConfig = recipientExperience.recipientAttachmentVisibilityConfig,
                        isRedirectionAllowed = recipientExperience.isRedirectionAllowed,
                        signingDocumentRedirectionUrl = recipientExperience.signingDocumentRedirectionUrl,
                        decliningDocumentRedirectionUrl = recipientExperience.decliningDocumentRedirectionUrl,
                        skippingDocumentRedirectionUrl = recipientExperience.skippingDocumentRedirectionUrl,
                        appendRequestId = recipientExperience.appendRequestId,
                        appendActionId = recipientExperience.appendActionId
                    )
                )
            }
            ZSSDKResponseWrapper(it.message.getOrDefault(""), null)
        }
    }

    /** Progress of a download in percent, told to callback. */
    private fun progressListener(callback: DownloadProgressCallback): ApiDownloadProgressListener {
        return ApiDownloadProgressListener { uploadId, bytesRead, contentLength ->
            if (contentLength > 0) {
                callback.downloadProgress((bytesRead * 100 / contentLength).toInt(), uploadId)
            }
        }
    }

    /** The request's document(s) as a ZIP. */
    suspend fun getDownloadedFile(requestId: String?, documentId: String?, callback: DownloadProgressCallback): ResponseBody? = wrapped {
        awaitSession()
        val response = NetworkProvider.getSignDownloadApiService(progressListener(callback))
            .getRequestDocumentsZip(requestId.getOrDefault(""), documentId.getOrDefault(""), orgId()).await()
        if (!response.isSuccessful) {
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.message(), response.code())
        }
        response.body()
    }

    /** The request's document as a PDF. */
    suspend fun getDownloadedDocument(requestId: String?, documentId: String?, callback: DownloadProgressCallback): ResponseBody? = wrapped {
        awaitSession()
        val response = NetworkProvider.getSignDownloadApiService(progressListener(callback))
            .getRequestDocumentsPdf(requestId.getOrDefault(""), documentId.getOrDefault(""), orgId()).await()
        if (!response.isSuccessful) {
            throw jsonUtil.constructSignSDKException(response.errorBody(), response.message(), response.code())
        }
        response.body()
    }

    /** Keeps an attachment of the attachment screen in the in-memory database. */
    suspend fun saveAttachment(attachment: DatabaseAttachmentModel) = SaveAttachmentLambda(this, attachment)()

    /** Drops the stored attachment with this local id. */
    fun deleteAttachment(localId: String) = inMemoryDatabase.getAttachmentDao().deleteById(localId)

    /** The stored attachment with this local id, if any. */
    fun getAttachment(localId: String) = inMemoryDatabase.getAttachmentDao().getById(localId)

    /**
     * Adds a file to an attachment field, as the in-person host (isHost) or as the guest signer;
     * the stored row under uploadId takes the server's attachment, or turns FAILURE.
     */
    suspend fun uploadAttachment(
        requestId: String,
        actionId: String,
        fieldId: String,
        uploadId: String,
        password: String?,
        filePart: MultipartBody.Part,
        progressListener: ApiUploadProgressListener,
        isHost: Boolean
    ): ZSSDKNetworkResponse<List<DomainAttachmentModel>> = networkResponse {
        val response = if (isHost) {
            awaitSession()
            NetworkProvider.getUploadSignApiService(progressListener, uploadId)
                .addInPersonAttachment(requestId, actionId, fieldId, password.getOrDefault(""), filePart, orgId())
        } else {
            NetworkProvider.getUploadGuestApiService(progressListener, uploadId)
                .addGuestAttachment(requestId, actionId, fieldId, password.getOrDefault(""), filePart)
        }
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            val attachments = body.convertToDomainAttachmentModel()
            SyncAttachments(this, uploadId, attachments)()
            Success(attachments, message = body.message.getOrDefault(""))
        } else {
            UpdateAttachmentStatus(this, uploadId, DocumentUploadStatus.FAILURE.status)()
            Failure(response.toFailure())
        }
    }

    /** Removes an uploaded attachment at the server, as the in-person host or the guest signer. */
    suspend fun deleteUploadedAttachment(requestId: String, actionId: String, attachmentId: String, isHost: Boolean): ZSSDKNetworkResponse<String> = networkResponse {
        val response = if (isHost) {
            awaitSession()
            NetworkProvider.getSignApiService().deleteInPersonAttachment(requestId, actionId, attachmentId, orgId())
        } else {
            NetworkProvider.getGuestApiService().deleteGuestAttachment(requestId, actionId, attachmentId)
        }
        if (response.isSignSuccess()) Success(attachmentId, message = response.body()?.message.getOrDefault("")) else Failure(response.toFailure())
    }

    /** Pages of an attachment the in-person host downloads, rendered into the request's cache. */
    suspend fun downloadSignedDocument(requestId: String, actionId: String, attachmentId: String, callback: DownloadProgressCallback): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> = networkResponse {
        awaitSession()
        renderedAttachment(requestId, attachmentId, NetworkProvider.getSignDownloadApiService(progressListener(callback))
            .getInPersonAttachmentPdf(requestId, actionId, attachmentId, orgId()))
    }

    /** Pages of an attachment the request's owner downloads, rendered into the request's cache. */
    suspend fun fetchPagePositions(requestId: String, attachmentId: String, callback: DownloadProgressCallback): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> = networkResponse {
        awaitSession()
        renderedAttachment(requestId, attachmentId, NetworkProvider.getSignDownloadApiService(progressListener(callback))
            .getRequestAttachmentPdf(requestId, attachmentId, orgId()))
    }

    /** Pages of one of the request's documents the owner opens in the editor, rendered into the request's cache. */
    suspend fun downloadPagePositions(requestId: String, documentId: String, callback: DownloadProgressCallback): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> = networkResponse {
        awaitSession()
        renderedAttachment(requestId, documentId, NetworkProvider.getSignDownloadApiService(progressListener(callback))
            .getRequestDocumentPdf(requestId, documentId, orgId()))
    }

    /** Pages of one of the request's documents the in-person host signs, rendered into the request's cache. */
    suspend fun downloadSignedPages(requestId: String, actionId: String, documentId: String, callback: DownloadProgressCallback): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> = networkResponse {
        awaitSession()
        renderedAttachment(requestId, documentId, NetworkProvider.getSignDownloadApiService(progressListener(callback))
            .getInPersonDocumentPdf(requestId, actionId, documentId, orgId()))
    }

    /** GET requests/{requestId}: the request's current details. */
    suspend fun fetchRequestDetails(requestId: String): ZSSDKNetworkResponse<DomainDocumentDetails> = networkResponse {
        awaitSession()
        val response = NetworkProvider.getSignApiService().fetchRequest(requestId, orgId())
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    /** The in-person signing hosts matching the query q (GET signhosts). */
    suspend fun fetchHostContacts(q: String): ZSSDKNetworkResponse<List<DomainUserContact>> = networkResponse {
        awaitSession()
        val response = NetworkProvider.getSignApiService()
            .searchSignHosts(UserContactsQueryParamProvider.getQueryParams(q), orgId())
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.hostsAsDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    /** Organisations with checkout forms the signed-in user can add to a request. */
    suspend fun fetchPaymentCheckoutDetails(): ZSSDKNetworkResponse<List<DomainCheckoutOrganizations>> = networkResponse {
        awaitSession()
        val response = NetworkProvider.getSignApiService().getPaymentCheckoutDetails(orgId())
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    private fun renderedAttachment(requestId: String, attachmentId: String, response: Response<ResponseBody>): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
        val file = response.body()
        if (!response.isSuccessful || file == null) {
            return Failure(buildFailure(response.errorBody(), response.message(), response.code(), false))
        }
        val result = resources.downloadDocument(requestId, attachmentId, "", file)
        return if (result.second == "success") Success(Pair(attachmentId, result.first)) else Failure(ZSSDKFailureException(21, result.second))
    }
}
