package app.signing2

import api.ApiUploadProgressListener
import net.zallario.SignApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.network.datatransferobject.asListOfDomainCloudProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.CloudProviderDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.InitiatePaymentDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.ProfileDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveFieldsDataPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.FetchPendingDocsPostParamProvider
import com.zoho.sign.sdk.network.datatransferobject.queryparam.ForwardGuestDocumentQueryParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings
import com.zoho.sign.sdk.network.domainmodel.DomainConstructField
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData
import com.zoho.sign.sdk.network.domainmodel.DomainUanatacaOrInfocertOTP
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainInitiatePayment
import com.zoho.sign.sdk.network.domainmodel.DomainSignerData
import com.zoho.sign.sdk.network.domainmodel.DomainVersion
import sign.field.model.SignFieldModel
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CancellationException
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.CreateOrUpdateTemplatePostParamProvider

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

    /** The same SDK utility (offline files, dialogs), as the editor's coroutines name it. */
    val sdkUtil: SignUtils2
        get() = resources

    /** Maps an exception to the SDK's failure, as the editor's coroutines name it. */
    val exceptionHandler: JsonUtil
        get() = jsonUtil

    /** Base URL for guest (signing-link) calls. */
    fun getInstanceUrl(): String = preferences.guestServiceUrl

    fun resolveGuestServiceUrl(): String = getInstanceUrl()

    /** The organisation id of the signed-in user as last stored, or empty before the first sync. */
    fun orgId(): String {
        return database.userDao().getUser(resources.getUserZuid())?.zsoid.getOrDefault("")
    }

    /** The upload client that reports progress to [progressListener] for [uploadId]; without a listener, the plain client. */
    private fun uploadService(progressListener: ApiUploadProgressListener?, uploadId: String): SignApi =
        if (progressListener != null) NetworkProvider.getUploadSignApiService(progressListener, uploadId)
        else NetworkProvider.getSignApiService()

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
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(jsonUtil.constructSignSDKException(e))
        }
    }

    /** Runs block, turning any exception into a ZSSDKFailureException. */
    private inline fun <T> wrapped(block: () -> T): T {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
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
        val service = uploadService(progressListener, uploadId.getOrDefault(""))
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

    /**
     * Creates a request for others to sign (POST requests) from uploaded documents, the recipients page's fields
     * and its recipients; [deletedActions] are the recipients taken off the list. Errors 22 (no expiry days) and
     * 23 (reminders on without a period) come from the parameters, before any call.
     */
    suspend fun fetchDocumentDetails(
        uploadDocument: List<DomainUploadDocumentModel>,
        requestName: String?,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        validTillDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<RecipientDetails>?,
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
        val response = try { if (isHost) {
            awaitSession()
            NetworkProvider.getUploadSignApiService(progressListener, uploadId)
                .addInPersonAttachment(requestId, actionId, fieldId, password.getOrDefault(""), filePart, orgId())
        } else {
            NetworkProvider.getUploadGuestApiService(progressListener, uploadId)
                .addGuestAttachment(requestId, actionId, fieldId, password.getOrDefault(""), filePart)
        } } catch (e: Exception) {
            if (e !is CancellationException) UpdateAttachmentStatus(this, uploadId, DocumentUploadStatus.FAILURE.status)()
            throw e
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
    suspend fun fetchRequestDetails(requestId: String): ZSSDKNetworkResponse<DomainDocumentDetails> =
        signCall(true, { NetworkProvider.getSignApiService().fetchRequest(requestId, orgId()) }) { it.asDomainModel() }

    /** The in-person signing hosts matching the query q (GET signhosts). */
    suspend fun fetchHostContacts(q: String): ZSSDKNetworkResponse<List<DomainUserContact>> =
        signCall(true, {
            NetworkProvider.getSignApiService().searchSignHosts(UserContactsQueryParamProvider.getQueryParams(q), orgId())
        }) { it.hostsAsDomainModel() }

    /** Organisations with checkout forms the signed-in user can add to a request. */
    suspend fun fetchPaymentCheckoutDetails(): ZSSDKNetworkResponse<List<DomainCheckoutOrganizations>> =
        signCall(true, { NetworkProvider.getSignApiService().getPaymentCheckoutDetails(orgId()) }) { it.asDomainModel() }

    // The signing calls of the editor (signing mode) and its sender mode, written from their callers
    // in app/signing (view models and their coroutine bodies) on the SignApi paths.

    /** Sends one sign call; a "success" body becomes Success(map(body)) with its message. */
    internal suspend fun <B : NetworkSignSDKApiResponse, T> signCall(
        asUser: Boolean,
        request: suspend () -> Response<B>,
        map: (B) -> T
    ): ZSSDKNetworkResponse<T> = networkResponse {
        if (asUser) awaitSession()
        val response = request()
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(map(body), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    internal fun image(bitmap: Bitmap?, name: String): MultipartBody.Part? = resources.bitmapToPart(bitmap, name)

    /** The signer's field data (values, images, checkboxes...) of a signing submit. */
    private fun signData(recipients: List<RecipientInfo>): String = OthersSignDataPostParamProvider.getPostParams(recipients)

    /** The cloud-sign data of a submit that signs through a cloud provider (id > 0), else null. */
    private fun cloudData(cloudProviderId: Int, otp: String?, transactionId: String?): String? =
        if (cloudProviderId > 0) CloudProviderDataPostParamProvider.getPostParams(cloudProviderId, otp, transactionId) else null

    /** GET requests/{requestId}: the request the owner opens. */
    suspend fun fetchDocumentDetails(requestId: String?): ZSSDKNetworkResponse<DomainDocumentDetails> =
        fetchRequestDetails(requestId.getOrDefault(""))

    /** The in-person host's view of a recipient's action (GET host/requests/{r}/actions/{a}). */
    suspend fun fetchDocumentDetails(requestId: String, actionId: String): ZSSDKNetworkResponse<DomainDocumentDetails> =
        signCall(true, { NetworkProvider.getSignApiService().getInPersonAction(requestId, actionId, orgId()) }) { it.asDomainModel() }

    /** The guest signer's view of the request (GET guest/requests/{r}/actions/{a}). */
    suspend fun fetchGuestDocumentDetails(requestId: String, actionId: String, isThumbnailNeeded: Boolean): ZSSDKNetworkResponse<DomainDocumentDetails> =
        signCall(false, { NetworkProvider.getGuestApiService().getGuestDocumentDetails(requestId, actionId, isThumbnailNeeded) }) { it.asDomainModel() }

    /** Checks the signer's action before the submit: the guest's current view of the request. */
    suspend fun checkData(requestId: String, actionId: String): ZSSDKNetworkResponse<DomainDocumentDetails> =
        fetchGuestDocumentDetails(requestId, actionId, false)

    /** The cloud providers the guest signer may sign through. */
    suspend fun fetchCloudProviders(requestId: String, actionId: String): ZSSDKNetworkResponse<List<DomainCloudProvider>> =
        signCall(false, { NetworkProvider.getGuestApiService().getGuestCloudProviders(requestId, actionId) }) { it.asDomainModel() }

    /** The cloud providers of the signed-in user's account settings. */
    suspend fun fetchAccountSettings(): ZSSDKNetworkResponse<List<DomainCloudProvider>> =
        signCall(true, { NetworkProvider.getSignApiService().getAccountSettings(orgId()) }) { it.asListOfDomainCloudProvider() }

    /** The settings of one cloud provider of the account. */
    suspend fun fetchCloudProviderSettings(cloudProviderId: Int): ZSSDKNetworkResponse<DomainCloudProviderSettings> =
        signCall(true, { NetworkProvider.getSignApiService().getCloudProviderSettings(cloudProviderId, true, orgId()) }) { it.asDomainModel() }

    /** The field types the editor can place. */
    suspend fun fetchFieldTypes(): ZSSDKNetworkResponse<List<DomainFieldType>> =
        signCall(true, { NetworkProvider.getSignApiService().getFieldTypes(orgId()) }) { it.asDomainModel() }

    /** The signed-in user, fetched and stored; null when the service does not answer. */
    suspend fun getCurrentUser(): DomainUser? = (fetchUserProfile(null) as? Success)?.data

    /** One version of the request. */
    suspend fun fetchVersion(requestId: String?, versionId: String?): ZSSDKNetworkResponse<DomainVersion> =
        signCall(true, { NetworkProvider.getSignApiService().getRequestVersion(requestId.getOrDefault(""), versionId.getOrDefault(""), orgId()) }) { it.asDomainModel() }

    /** A one-time password of the cloud provider for the owner's own signing; answers its transaction id. */
    suspend fun fetchOtp(requestId: String, cloudProviderId: Int): ZSSDKNetworkResponse<DomainUanatacaOrInfocertOTP?> =
        signCall(true, { NetworkProvider.getSignApiService().generateCloudSignOtp(requestId, cloudProviderId, orgId()) }) { DomainUanatacaOrInfocertOTP(it.transactionId) }

    /** A one-time password of the cloud provider for the guest signer; answers its transaction id. */
    suspend fun fetchFieldData(requestId: String, actionId: String, cloudProviderId: Int): ZSSDKNetworkResponse<DomainUanatacaOrInfocertOTP?> =
        signCall(false, { NetworkProvider.getGuestApiService().generateGuestCloudSignOtp(requestId, actionId, cloudProviderId) }) { DomainUanatacaOrInfocertOTP(it.transactionId) }

    /** Starts the payment of the guest's payment field; answers the payment page. */
    suspend fun initiatePayment(documentIAM: String, signerRole: String, fieldId: String?): ZSSDKNetworkResponse<DomainInitiatePayment> =
        signCall(false, {
            NetworkProvider.getGuestApiService().initiateGuestPayment(documentIAM, signerRole, InitiatePaymentDataPostParamProvider.getPostParams(fieldId.getOrDefault("")))
        }) { DomainInitiatePayment(it.paymentResponse?.hostedPageId, it.paymentResponse?.paymentUrl) }

    /**
     * The owner signs the request (self-sign or the owner's own action): the signer's field data,
     * the images, and the cloud provider's data when signType names one (code is its OTP,
     * verificationType its transaction id).
     */
    suspend fun submitSignature(
        documentIAM: String,
        requestName: String,
        isHostedRequest: Boolean,
        dateFormat: String,
        recipients: List<RecipientInfo>,
        fieldValues: Map<String, String>,
        pagePositions: List<PagePositionModel>,
        signatureImage: Bitmap?,
        initialImage: Bitmap?,
        stampImage: Bitmap?,
        isLoading: Boolean,
        phoneEmailList: List<String>,
        signType: Int,
        verificationType: String?,
        code: String?,
        signatureName: String?,
        hasVisibleSignReason: Boolean,
        isVisibleSignActive: Boolean,
        signImage: Bitmap?,
        initImage: Bitmap?
    ): ZSSDKNetworkResponse<DomainEmudhraData?> = signCall(true, {
        NetworkProvider.getSignApiService().signRequest(
            documentIAM, signData(recipients), image(signatureImage, "signature"), image(initialImage, "initial"),
            image(stampImage, "stamp"), cloudData(signType, code, verificationType), orgId()
        )
    }) { it.asDomainModel() }

    /** The guest signer signs: field data, images, and the cloud provider's data when one is chosen. */
    suspend fun submitSignatures(
        documentIAM: String,
        signerRole: String,
        recipients: List<RecipientInfo>,
        signatureImage: Bitmap?,
        initialImage: Bitmap?,
        stampImage: Bitmap?,
        pageNumber: Int,
        authtoken: String?,
        recipientId: String?
    ): ZSSDKNetworkResponse<String> = signCall(false, {
        NetworkProvider.getGuestApiService().signAsGuest(
            documentIAM, signerRole, signData(recipients), image(signatureImage, "signature"), image(initialImage, "initial"),
            image(stampImage, "stamp"), cloudData(pageNumber, authtoken, recipientId)
        )
    }) { it.message.getOrDefault("") }

    /** The guest signs in two steps through a cloud provider (eMudhra): answers where to finish. */
    suspend fun signEmudhra(
        documentIAM: String,
        signerRole: String,
        recipients: List<RecipientInfo>,
        pageNumber: Int,
        signBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        stampBitmap: Bitmap?
    ): ZSSDKNetworkResponse<DomainEmudhraData?> = signCall(false, {
        NetworkProvider.getGuestApiService().twoStepSignAsGuest(
            documentIAM, signerRole, signData(recipients), pageNumber,
            image(signBitmap, "signature"), image(initialBitmap, "initial"), image(stampBitmap, "stamp")
        )
    }) { it.asDomainModel() }

    /** The in-person signer signs on the host's device (certificateName: the signer's e-mail for the host). */
    suspend fun signAsGuest(
        name: String,
        roleName: String,
        recipients: List<RecipientInfo>,
        certificateName: String,
        signImage: Bitmap?,
        initialImage: Bitmap?,
        stampImage: Bitmap?
    ): ZSSDKNetworkResponse<String> = signCall(true, {
        NetworkProvider.getSignApiService().signInPerson(
            name, roleName, signData(recipients), resources.urlEncode(certificateName),
            image(signImage, "signature"), image(initialImage, "initial"), image(stampImage, "stamp"), orgId()
        )
    }) { it.message.getOrDefault("") }

    /** The owner approves a recipient's print-and-sign upload. */
    suspend fun approvePrintSign(requestId: String, actionId: String): ZSSDKNetworkResponse<String> =
        signCall(true, { NetworkProvider.getSignApiService().approvePrintSign(requestId, actionId, orgId()) }) { it.message.getOrDefault("") }

    /** The owner rejects a recipient's print-and-sign upload. */
    suspend fun sendSignRequest(requestId: String, actionId: String): ZSSDKNetworkResponse<String> =
        signCall(true, { NetworkProvider.getSignApiService().rejectPrintSign(requestId, actionId, orgId()) }) { it.message.getOrDefault("") }

    /** The guest forwards the request to someone else. */
    suspend fun forwardGuestSigning(requestId: String, actionId: String, request: ForwardRequestModel): ZSSDKNetworkResponse<String> =
        signCall(false, {
            NetworkProvider.getGuestApiService().forwardAsGuest(requestId, actionId, resources.urlEncode(ForwardGuestDocumentQueryParamProvider.getQueryParams(request)))
        }) { it.message.getOrDefault("") }

    /** The guest declines the request, with the reason. */
    suspend fun rejectGuestSigning(requestId: String, actionId: String, reason: String): ZSSDKNetworkResponse<String> =
        signCall(false, { NetworkProvider.getGuestApiService().rejectAsGuest(requestId, actionId, resources.urlEncode(reason)) }) { it.message.getOrDefault("") }

    /** Mails the signed document to the guest signer. */
    suspend fun submitGuestRequest(requestId: String, actionId: String, message: String?): ZSSDKNetworkResponse<String> =
        signCall(false, { NetworkProvider.getGuestApiService().sendGuestEmail(requestId, actionId, message.getOrDefault("")) }) { it.message.getOrDefault("") }

    /** Mails the signed document to the in-person signer. */
    suspend fun sendSignedData(requestId: String, actionId: String, message: String?): ZSSDKNetworkResponse<String> =
        signCall(true, { NetworkProvider.getSignApiService().sendInPersonEmail(requestId, actionId, message.getOrDefault(""), orgId()) }) { it.message.getOrDefault("") }

    /** Saves one field the guest filled in (text, date, checkbox or radio value). */
    suspend fun saveFieldsData(
        requestId: String,
        actionId: String,
        fieldType: String?,
        checkBoxValue: String?,
        fieldValue: String?,
        subFieldId: String?,
        fieldId: String?,
        documentId: String
    ): ZSSDKNetworkResponse<String> = signCall(false, {
        NetworkProvider.getGuestApiService().saveGuestField(
            requestId, actionId, SaveFieldsDataPostParamProvider.getPostParams(checkBoxValue, fieldValue, subFieldId, fieldId, fieldType, documentId)
        )
    }) { it.message.getOrDefault("") }

    /** Saves an image field of the guest with its image. */
    suspend fun uploadImage(
        requestId: String,
        actionId: String,
        fieldId: String,
        documentId: String,
        image: Bitmap,
        fieldValue: Boolean
    ): ZSSDKNetworkResponse<DomainSignerData?> = signCall(false, {
        NetworkProvider.getGuestApiService().saveGuestFieldWithFile(
            requestId, actionId, SaveFieldsDataPostParamProvider.getImageFieldPostParams(fieldValue, fieldId, documentId), image(image, "file")
        )
    }) { it.asDomainModel() }

    /** Saves the guest's visible-signature fields with the signature and initial images and the reason. */
    suspend fun submitVisibleSignature(
        requestId: String,
        actionId: String,
        fields: List<SignFieldModel?>,
        signatureImage: Bitmap?,
        initialsImage: Bitmap?,
        reason: String?
    ): ZSSDKNetworkResponse<DomainSignerData?> = signCall(false, {
        NetworkProvider.getGuestApiService().saveGuestFieldSignatures(
            requestId, actionId, SaveFieldsDataPostParamProvider.getVisibleSignatureFieldPostParams(fields, reason),
            image(signatureImage, "signature"), image(initialsImage, "initial")
        )
    }) { it.asDomainModel() }

    /** Builds the owner's visible-signature field from the images and the reason. */
    suspend fun constructField(
        requestId: String,
        actionId: String,
        signatureImage: Bitmap?,
        initialsImage: Bitmap?,
        reason: String?
    ): ZSSDKNetworkResponse<DomainConstructField?> = signCall(true, {
        NetworkProvider.getSignApiService().constructField(
            requestId, actionId, resources.urlEncode(SaveFieldsDataPostParamProvider.getConstructFieldPostParams(reason)),
            image(signatureImage, "signature"), image(initialsImage, "initial"), orgId()
        )
    }) { it.asDomainModel() }

    /** Updates the signed-in user's profile: company, job title and the signature, initial and stamp images. */
    suspend fun uploadSignatures(
        companyName: String?,
        designation: String?,
        signatureProfile: String?,
        initialsProfile: String?,
        signatureImage: Bitmap?,
        initialsImage: Bitmap?,
        stampImage: Bitmap?
    ): ZSSDKNetworkResponse<String> = signCall(true, {
        NetworkProvider.getSignApiService().updateProfile(
            ProfileDataPostParamProvider.getProfileDataRequestBody(companyName, designation, null, null),
            image(signatureImage, "signature"), image(initialsImage, "initial"), image(stampImage, "stamp"), orgId()
        )
    }) { it.message.getOrDefault("") }

    /** The contacts whose name or e-mail starts with the keyword. */
    suspend fun searchUserContacts(searchKeyword: String?): ZSSDKNetworkResponse<List<DomainUserContact>> =
        signCall(true, { NetworkProvider.getSignApiService().searchContacts(UserContactsQueryParamProvider.getQueryParams(searchKeyword), orgId()) }) { it.asDomainModel() }

    /** The requests received by the signed-in user in this status, stored for the pending list. */
    suspend fun fetchReceivedDocumentDetails(sortColumn: String, requestStatus: String): ZSSDKResponseWrapper<List<DomainDocumentDetails>>? = wrapped {
        awaitSession()
        val response = NetworkProvider.getSignApiService().searchReceivedRequests(
            FetchPendingDocsPostParamProvider.getQueryParams("1", "DESC", sortColumn), requestStatus, orgId()
        ).await()
        val body = response.body()
        if (!response.isSignSuccess()) throw response.toFailure()
        body?.let {
            database.receivedDocumentDao().deleteAll()
            database.receivedDocumentDao().insertDocuments(it.asDatabaseModel())
            ZSSDKResponseWrapper(it.message.getOrDefault(""), it.asDomainModel())
        }
    }

    /** Pages of one of the request's documents the guest signer opens, rendered into the request's cache. */
    suspend fun getGuestDocumentPages(requestId: String, actionId: String, documentId: String, callback: DownloadProgressCallback): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> = networkResponse {
        renderedAttachment(requestId, documentId, NetworkProvider.getGuestDownloadApiService(progressListener(callback), documentId)
            .getGuestDocumentPdf(requestId, actionId, documentId))
    }

    /** Pages of one of the template's documents, rendered into the template's cache. */
    suspend fun fetchPagePositionsByOwner(templateId: String, documentId: String, callback: DownloadProgressCallback): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> = networkResponse {
        awaitSession()
        renderedAttachment(templateId, documentId, NetworkProvider.getSignDownloadApiService(progressListener(callback))
            .getTemplateDocumentPdf(templateId, documentId, orgId()))
    }

    /** Pages of one version of the request, rendered into the version's cache under the document's id. */
    suspend fun downloadDocument(requestId: String, versionId: String, documentId: String, callback: DownloadProgressCallback): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> = networkResponse {
        awaitSession()
        val response = NetworkProvider.getSignDownloadApiService(progressListener(callback)).getRequestVersionPdf(requestId, versionId, orgId())
        val file = response.body()
        if (!response.isSuccessful || file == null) {
            Failure(buildFailure(response.errorBody(), response.message(), response.code(), false))
        } else {
            val result = resources.downloadDocument(requestId, documentId, versionId, file)
            if (result.second == "success") Success(Pair(documentId, result.first)) else Failure(ZSSDKFailureException(21, result.second))
        }
    }

    /** The template the editor opens (GET templates/{templateId}). */
    suspend fun fetchTemplateDetails(templateId: String, isThumbnailNeeded: Boolean): ZSSDKNetworkResponse<DomainTemplateDetails> =
        signCall(true, { NetworkProvider.getSignApiService().getTemplate(templateId, orgId()) }) { it.asDomainModel() }

    /** The owner uploads the document a recipient signed on paper (POST requests/{r}/actions/{a}/printsign). */
    suspend fun uploadDocument(
        fileExtension: String,
        fileName: String?,
        filePath: Uri,
        signerID: String,
        recipientName: String,
        context: Context,
        documentName: String?
    ): ZSSDKNetworkResponse<String> = signCall(true, {
        NetworkProvider.getSignApiService().printSign(
            documentName.getOrDefault(""), signerID, "", listOf(resources.uriToPart(filePath, fileExtension, fileName, "file", context)), orgId()
        )
    }) { it.message.getOrDefault("") }

    // recv: member PhysicalSignedUpload uses
    /**
     * The signer uploads the document they signed on paper for their action of the request: the same printsign
     * call as the owner's [uploadDocument]; answers the service's message (none: null), throws its
     * ZSSDKFailureException on failure.
     */
    suspend fun uploadPhysicallySignedDocument(
        filePath: Uri,
        fileExtension: String,
        fileName: String?,
        context: Context,
        signerId: String,
        recipientName: String,
        requestId: String
    ): String? = when (val result = uploadDocument(fileExtension, fileName, filePath, signerId, recipientName, context, requestId)) {
        is Success -> result.data.ifEmpty { null }
        is Failure -> throw result.e
    }

    /** Keeps the editor's attachments in the in-memory database. */
    suspend fun saveAttachmentsToDb(attachments: List<DatabaseAttachmentModel>) = SaveListLambda(this, ArrayList(attachments))()

    /** Drops the editor's attachments kept in the in-memory database. */
    suspend fun flushToLocalData() = coroutineScope { with(FlushLambda(this@SignRepository)) { invoke() } }

    /** Keeps one of the creator's upload rows in the in-memory database. */
    suspend fun saveUploadDocument(document: DatabaseUploadDocumentModel) = SaveUploadDocumentLambda(this, document)()

    /** Keeps the creator's upload rows (a reopened request's documents) in the in-memory database. */
    suspend fun saveUploadDocuments(documents: List<DatabaseUploadDocumentModel>) = SaveUploadDocumentsLambda(this, documents)()

    private fun renderedAttachment(requestId: String, attachmentId: String, response: Response<ResponseBody>): ZSSDKNetworkResponse<Pair<String, ArrayList<PagePositionModel>>> {
        val file = response.body()
        if (!response.isSuccessful || file == null) {
            return Failure(buildFailure(response.errorBody(), response.message(), response.code(), false))
        }
        val result = resources.downloadDocument(requestId, attachmentId, "", file)
        return if (result.second == "success") Success(Pair(attachmentId, result.first)) else Failure(ZSSDKFailureException(21, result.second))
    }

    // rc: members LegalTermsCoroutine, MailOwnerFetchCoroutine use
    /** The account's legal terms a guest signer accepts before signing (GET guest/actions/legalterms, no sign-in). */
    suspend fun fetchGuestLegalTerms(accessCode: String, isFromSms: Boolean): ZSSDKNetworkResponse<DomainAccountDetails> =
        signCall(false, { NetworkProvider.getSignApiService().getGuestLegalTerms(accessCode, isFromSms) }) { it.asDomainModel() }

    /** Mails the request's document to the given addresses (POST requests/{id}/email); answers the service's message. */
    suspend fun fetchMailDocuments(requestId: String, emailIds: List<String>, message: String?): ZSSDKNetworkResponse<String> =
        signCall(true, {
            NetworkProvider.getSignApiService().sendRequestEmail(requestId, resources.urlEncode(emailIds.joinToString(",")), message.getOrDefault(""), orgId())
        }) { it.message.getOrDefault("") }

    // esign: the creator's draft, template and document calls (app/sign/request, app/creator/observers)

    /** Saves a reopened draft request [requestId] (PUT requests/{requestId}) with the same fields as the create call. */
    suspend fun submitOthersSignRequest(
        requestId: String,
        uploadList: List<DomainUploadDocumentModel>,
        requestName: String?,
        expirationDays: String,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        validTillDate: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        recipientValues: List<RecipientDetails>?,
        recipientItems: List<RecipientDetails>
    ): ZSSDKNetworkResponse<DomainDocumentDetails> = networkResponse {
        awaitSession()
        val data = CreateOrUpdateOthersSignRequestPostParamProvider.getPostQueryParams(
            uploadList, requestName, expirationDays, reminderPeriod, isEmailReminderEnabled,
            requestTypeId, folderId, validTillDate, description, isSequential, notes, recipientValues, recipientItems
        )
        val response = NetworkProvider.getSignApiService().editRequest(requestId, data, orgId())
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    /** Creates a template (POST templates) from uploaded documents, the recipients page's fields and its recipients. */
    suspend fun createOrUpdateTemplate(
        uploadDocument: List<DomainUploadDocumentModel>,
        templateName: String?,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<RecipientDetails>,
        deletedActions: List<RecipientDetails>
    ): ZSSDKNetworkResponse<DomainTemplateDetails> = networkResponse {
        awaitSession()
        val data = CreateOrUpdateTemplatePostParamProvider.getPostParams(
            uploadDocument, templateName, expirationDays, reminderPeriod, isEmailReminderEnabled,
            requestTypeId, folderId, description, isSequential, notes, actions, deletedActions
        )
        val response = NetworkProvider.getSignApiService().createTemplate(data, orgId())
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    /** Saves the template [templateId] reopened in the creator (PUT templates/{templateId}). */
    suspend fun saveTemplate(
        templateId: String,
        uploadDocument: List<DomainUploadDocumentModel>,
        templateName: String?,
        expirationDays: String?,
        reminderPeriod: Int,
        isEmailReminderEnabled: Boolean,
        requestTypeId: String?,
        folderId: String?,
        description: String?,
        isSequential: Boolean,
        notes: String?,
        actions: List<RecipientDetails>,
        deletedActions: List<RecipientDetails>
    ): ZSSDKNetworkResponse<DomainTemplateDetails> = networkResponse {
        awaitSession()
        val data = CreateOrUpdateTemplatePostParamProvider.getPostParams(
            uploadDocument, templateName, expirationDays, reminderPeriod, isEmailReminderEnabled,
            requestTypeId, folderId, description, isSequential, notes, actions, deletedActions
        )
        val response = NetworkProvider.getSignApiService().updateTemplate(templateId, data, orgId())
        val body = response.body()
        if (response.isSignSuccess() && body != null) {
            Success(body.asDomainModel(), message = body.message.getOrDefault(""))
        } else Failure(response.toFailure())
    }

    /** GET requests/{requestId}: the draft the creator reopens. */
    suspend fun fetchDocumentDetails(requestId: String, isThumbnailNeeded: Boolean): ZSSDKNetworkResponse<DomainDocumentDetails> =
        fetchRequestDetails(requestId)

    /** The creator's upload row kept under [localId], if any. */
    suspend fun getUploadDocument(localId: String?): DomainUploadDocumentModel? = withContext(Dispatchers.IO) {
        app.database.UploadDocumentMapper.toDomain(inMemoryDatabase.getUploadDocumentDao().getByLocalId(localId.getOrDefault("")))
    }

    /**
     * Uploads the creator's document row [localId] (POST documents) and keeps what the service returns on the row
     * ([SaveUploadDocument]). A failure marks the row failed and carries it; a document of the same name as one
     * already uploaded (8040) is marked as replacing that one, so the replace prompt can act on both.
     */
    suspend fun sendDocument(
        uploadId: String?,
        password: String?,
        filePart: MultipartBody.Part?,
        localId: String?,
        progressListener: ApiUploadProgressListener?
    ): ZSSDKNetworkResponse<DomainUploadDocumentModel> {
        val result = if (filePart == null) Failure(ZSSDKFailureException(21)) else uploadDocument(uploadId, password, filePart, "", progressListener)
        // The upload client reports progress for one upload id: the next upload builds its own.
        NetworkProvider.clearUploadNetwork()
        return keepUpload(localId.getOrDefault(""), result)
    }

    /**
     * Replaces the document [documentId] of the reopened draft [requestId] with the file of the row [localId]
     * (PUT requests/{requestId}/documents/{documentId}/replace); the row takes the new document's place.
     */
    suspend fun uploadDocument(
        requestId: String, documentId: String, data: String, password: String, filePart: MultipartBody.Part,
        localId: String, deleteReplace: Boolean, progressListener: ApiUploadProgressListener?
    ): ZSSDKNetworkResponse<DomainUploadDocumentModel> = replaceUpload(localId, documentId, signCall(true, {
        uploadService(progressListener, localId).replaceRequestDocument(requestId, documentId, data, password, filePart, deleteReplace, orgId())
    }) { it.asDomainUploadModel() })

    /** [uploadDocument]'s replace for a reopened template (PUT templates/{templateId}/documents/{documentId}/replace). */
    suspend fun uploadDocument2(
        templateId: String, documentId: String, data: String, password: String, filePart: MultipartBody.Part,
        localId: String, deleteReplace: Boolean, progressListener: ApiUploadProgressListener?
    ): ZSSDKNetworkResponse<DomainUploadDocumentModel> = replaceUpload(localId, documentId, signCall(true, {
        uploadService(progressListener, localId).replaceTemplateDocument(templateId, documentId, data, password, filePart, deleteReplace, orgId())
    }) { it.asDomainUploadModel() })

    private suspend fun replaceUpload(localId: String, replaced: String, result: ZSSDKNetworkResponse<DomainUploadDocumentModel>): ZSSDKNetworkResponse<DomainUploadDocumentModel> {
        // The upload client reports progress for one upload id: the next upload builds its own.
        NetworkProvider.clearUploadNetwork()
        if (result is Success) withContext(Dispatchers.IO) { inMemoryDatabase.getUploadDocumentDao().deleteByDocumentId(replaced) }
        return keepUpload(localId, result)
    }

    /**
     * An upload's answer on the row [localId]: what the service returns is kept ([SaveUploadDocument]); a failure
     * marks the row failed and carries it, and a document of the same name as one already uploaded (8040) is marked
     * as replacing that one, so the replace prompt can act on both.
     */
    private suspend fun keepUpload(localId: String, result: ZSSDKNetworkResponse<DomainUploadDocumentModel>): ZSSDKNetworkResponse<DomainUploadDocumentModel> {
        val dao = inMemoryDatabase.getUploadDocumentDao()
        return when (result) {
            is Success -> withContext(Dispatchers.IO) {
                SaveUploadDocument(this@SignRepository, localId, result.data)()
                Success(app.database.UploadDocumentMapper.toDomain(dao.getByLocalId(localId)) ?: result.data, message = result.message)
            }
            is Failure -> withContext(Dispatchers.IO) {
                val row = dao.getByLocalId(localId)
                row?.let {
                    it.status = DocumentUploadStatus.FAILURE.status
                    it.errorMessage = result.e.getErrorMessage()
                    if (result.e.errorCode == 8040) {
                        dao.getAll().firstOrNull { kept -> kept.localId != it.localId && kept.documentName == it.documentName && kept.documentId != kept.localId }
                            ?.let { kept -> it.replacingDocumentId = kept.documentId; it.isReplacingDocument = true }
                    }
                    dao.upsert(it)
                }
                Failure(result.e, app.database.UploadDocumentMapper.toDomain(row))
            }
        }
    }

    /**
     * Deletes a document of the creator's list: its row goes, and a document the service holds (not a local-only
     * row, whose id is its local id) is deleted there too (DELETE documents/{documentId}/delete).
     */
    suspend fun fetchDocumentDetails2(documentId: String): ZSSDKNetworkResponse<String> {
        withContext(Dispatchers.IO) { inMemoryDatabase.getUploadDocumentDao().deleteByDocumentId(documentId) }
        if (documentId.isEmpty() || documentId.startsWith("Local_")) return Success("")
        return signCall(true, { NetworkProvider.getSignApiService().deleteDocument(documentId, orgId()) }) { it.message.getOrDefault("") }
    }

    /** The declined replace: the new row [localId] stands for the document already uploaded, [documentId]. */
    suspend fun markDocumentUploaded(documentId: String, localId: String) = withContext(Dispatchers.IO) {
        val dao = inMemoryDatabase.getUploadDocumentDao()
        val kept = dao.getByDocumentId(documentId)
        dao.getByLocalId(localId)?.let {
            it.documentId = documentId
            it.status = DocumentUploadStatus.UPLOADED.status
            it.totalPages = kept?.totalPages ?: it.totalPages
            it.replacingDocumentId = ""
            it.isReplacingDocument = false
            dao.upsert(it)
        }
        // The earlier row of the same document goes, so the list keeps one row for it.
        kept?.let { dao.deleteByLocalId(it.localId) }
    }
}
