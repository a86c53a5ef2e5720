/*
 * Declares for Retrofit the HTTP calls a signing client makes: account, profile and settings,
 * folders, contacts, requests and templates for a signed-in user, plus matching guest and
 * in-person (host path) flows for signing, saving fields, attachments and document downloads.
 * Retrofit builds the implementation at runtime from the annotations, turning each method's path,
 * query and multipart parameters into one OkHttp request, and each method adds a static "@" header
 * valued NoAuth, Sign, Guest or Inperson. Every Sign and Inperson call except createAccount sends
 * org_id, while no Guest call does; guest calls name their target only by ids in the path. The
 * interface holds no state, and callers choose between suspend and Deferred forms and must read
 * and close every streamed PDF or zip body themselves.
 */
package net.zallario

import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

import com.zoho.sign.sdk.network.datatransferobject.NetworkAccountDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkAccountSettingsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkAddFolderResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkAttachmentListResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkCloudProviderSettingsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkCloudProvidersResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkConstructFieldResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkContactResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkCreateAccountDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkDocumentDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkEmudhraSigningResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkFieldTypesResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkInitiatePaymentResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkPaymentCheckoutDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkReceivedDocumentDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkRequestFoldersResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkRequestTypesResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkTemplateDetailsResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUanatacaOrInfocertOtpResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUploadDocumentResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUserProfileResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUserResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkVersionResponseBody
import com.zoho.sign.sdk.network.datatransferobject.NetworkVisibleSignResponse
import com.zoho.sign.sdk.network.datatransferobject.queryparam.NetworkHostContactResponse

/**
 * Retrofit interface for the signing endpoints. Suspend methods returning Response<T> do not throw
 * on non-2xx statuses, so callers must check isSuccessful() and read errorBody() themselves; only
 * transport or conversion failures throw. The non-suspend methods return Deferred, and Retrofit can
 * only build them if a call adapter for that type is registered.
 */
interface SignApi {

    /**
     * The only call tagged NoAuth. Both values go through Retrofit's query encoding, and the
     * Boolean is written with toString, so the URL carries from_short_url=true or
     * from_short_url=false.
     */
    @Headers("@: NoAuth")
    @GET("/api/v1/guest/actions/legalterms")
    suspend fun getGuestLegalTerms(
        @Query("sign_id") signId: String,
        @Query("from_short_url") fromShortUrl: Boolean
    ): Response<NetworkAccountDetailsResponse>

    /**
     * Fetches the signed-in user for one org. The Boolean becomes profile_details=true or
     * profile_details=false, and the same DTO is parsed either way.
     */
    @Headers("@: Sign")
    @GET("/api/v1/currentuser")
    suspend fun getCurrentUser(
        @Query("org_id") orgID: String,
        @Query("profile_details") isProfileDetailsNeeded: Boolean
    ): Response<NetworkUserResponse>

    @Headers("@: Sign")
    @GET("/api/v1/profile")
    @JvmSuppressWildcards
    fun getUserProfile(@Query("org_id") orgID: String): Deferred<Response<NetworkUserProfileResponse>>

    /**
     * Multipart PUT whose body holds the "data" part, converted by the registered converter
     * factory, followed by the signature, initial and stamp parts in parameter order. A null image
     * part is left out, so data alone still makes a valid one-part body. The unnamed parts must
     * carry their own form-data name, as MultipartBody.Part.createFormData gives them, because
     * Retrofit adds them exactly as passed.
     */
    @Headers("@: Sign")
    @Multipart
    @PUT("/api/v1/profile")
    suspend fun updateProfile(
        @Part("data") jsonObject: String,
        @Part signatureByteArray: MultipartBody.Part?,
        @Part initialByteArray: MultipartBody.Part?,
        @Part stampByteArray: MultipartBody.Part?,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Reads the settings that replaceAccountSettings and updateAccountSettings write for the same
     * org.
     */
    @Headers("@: Sign")
    @GET("/api/v1/users/settings")
    suspend fun getAccountSettings(@Query("org_id") orgID: String): Response<NetworkAccountSettingsResponse>

    /**
     * Sends the same multipart PUT to the same path as updateAccountSettings; the two methods
     * differ only in name.
     */
    @Headers("@: Sign")
    @Multipart
    @PUT("/api/v1/users/settings")
    @JvmSuppressWildcards
    fun replaceAccountSettings(
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Because data is the only part and is a non-null String, the multipart body always has
     * exactly one part and always builds.
     */
    @Headers("@: Sign")
    @Multipart
    @PUT("/api/v1/users/settings")
    @JvmSuppressWildcards
    fun updateAccountSettings(
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * The only Sign-tagged call without org_id. org_name is marked encoded, so Retrofit inserts it
     * verbatim: a name such as "A&B Ltd" must arrive already percent-encoded, or the & would end
     * the parameter. The POST has no body parameter, so Retrofit sends an empty body.
     */
    @Headers("@: Sign")
    @POST("/api/v1/accounts")
    suspend fun createAccount(@Query(value = "org_name", encoded = true) name: String): Response<NetworkCreateAccountDetailsResponse>

    /**
     * Shares its path with createFolder below; only the HTTP method tells them apart, with GET
     * listing and multipart POST creating.
     */
    @Headers("@: Sign")
    @GET("/api/v1/folders")
    @JvmSuppressWildcards
    fun listFolders(@Query("org_id") orgID: String): Deferred<Response<NetworkRequestFoldersResponse>>

    /**
     * Shares both its path and its response type with createRequestType, so a create reply is
     * parsed with the same DTO as a list reply.
     */
    @Headers("@: Sign")
    @GET("/api/v1/requesttypes")
    @JvmSuppressWildcards
    fun listRequestTypes(
        @Query("org_id") orgID: String
    ): Deferred<Response<NetworkRequestTypesResponse>>

    /**
     * Multipart POST describing the new folder in the data part; that non-null part keeps the body
     * from ever being empty.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("/api/v1/folders")
    @JvmSuppressWildcards
    fun createFolder(
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Deferred<Response<NetworkAddFolderResponse>>

    /**
     * Same shape as createFolder but for request types, and its reply is read as the list DTO.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("/api/v1/requesttypes")
    @JvmSuppressWildcards
    fun createRequestType(
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Deferred<Response<NetworkRequestTypesResponse>>

    /**
     * listContacts, searchContacts and queryContacts all hit GET /contacts with the same
     * already-encoded "data" query. Only the return style differs: two are suspend, and
     * queryContacts returns Deferred.
     */
    @Headers("@: Sign")
    @GET("/api/v1/contacts")
    suspend fun listContacts(
        @Query(value = "data", encoded = true) jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkContactResponse>

    @Headers("@: Sign")
    @GET("/api/v1/contacts")
    suspend fun searchContacts(
        @Query(value = "data", encoded = true) jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkContactResponse>

    @Headers("@: Sign")
    @GET("/api/v1/contacts")
    @JvmSuppressWildcards
    fun queryContacts(
        @Query(value = "data", encoded = true) jsonObject: String,
        @Query("org_id") orgID: String
    ): Deferred<Response<NetworkContactResponse>>

    /**
     * Reads the field type catalogue; org_id is the only input.
     */
    @Headers("@: Sign")
    @GET("/api/v1/fieldtypes")
    suspend fun getFieldTypes(
        @Query("org_id") orgID: String
    ): Response<NetworkFieldTypesResponse>

    /**
     * Creates a request from the JSON in the data part. It returns the same document-details DTO
     * as patchRequest, editRequest, submitRequest and the fetch calls, so one parser serves all of
     * them.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("/api/v1/requests")
    suspend fun createRequest(
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkDocumentDetailsResponse>

    /**
     * patchRequest and editRequest build the same multipart PUT to the same path. requestId is
     * path-encoded by Retrofit, so a slash inside it is sent as %2F rather than opening a new
     * segment.
     */
    @Headers("@: Sign")
    @Multipart
    @PUT("/api/v1/requests/{requestId}")
    suspend fun patchRequest(
        @Path("requestId") requestId: String,
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkDocumentDetailsResponse>

    @Headers("@: Sign")
    @Multipart
    @PUT("/api/v1/requests/{requestId}")
    suspend fun editRequest(
        @Path("requestId") requestId: String,
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkDocumentDetailsResponse>

    /**
     * The data part is required even for a submit, so the body always has at least that one part.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("/api/v1/requests/{requestId}/submit")
    suspend fun submitRequest(
        @Path("requestId") requestId: String,
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkDocumentDetailsResponse>

    /**
     * POST with no body parameter, so Retrofit sends an empty body. email_id is marked encoded and
     * passed as given, while message is encoded by Retrofit. A caller therefore passes raw message
     * text but must pre-encode the address list, since a literal & inside it would start a new
     * parameter.
     */
    @Headers("@: Sign")
    @POST("/api/v1/requests/{requestId}/email")
    suspend fun sendRequestEmail(
        @Path("requestId") requestId: String,
        @Query(value = "email_id", encoded = true) emailIds: String,
        @Query("message") message: String,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Guest counterpart of sendRequestEmail. It identifies its target only through requestId and
     * actionId and sends neither org_id nor an address list.
     */
    @Headers("@: Guest")
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/email")
    suspend fun sendGuestEmail(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("message") message: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * In-person form of the same email call under the host path; unlike the guest form it adds
     * org_id.
     */
    @Headers("@: Inperson")
    @POST("/api/v1/host/requests/{requestId}/actions/{actionId}/email")
    suspend fun sendInPersonEmail(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("message") message: String,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * This path has no leading slash, so it resolves against the base URL's own path. With a base
     * URL ending in /sign/, it goes to /sign/api/v1/..., while rejectPrintSign's rooted
     * /api/v1/... replaces that prefix. With a base URL at the host root, both land in the same
     * place.
     */
    @Headers("@: Sign")
    @PUT("api/v1/requests/{requestId}/actions/{actionId}/approveprintsign")
    suspend fun approvePrintSign(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * PUT with no body parameter; since PUT requires a body, Retrofit supplies an empty one.
     */
    @Headers("@: Sign")
    @PUT("/api/v1/requests/{requestId}/actions/{actionId}/rejectprintsign")
    suspend fun rejectPrintSign(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Multipart POST whose only body parts are the two images, while data and org_id travel in the
     * query. If both images are null, the body has no parts and OkHttp refuses to build an empty
     * multipart body, so at least one must be present. The path is relative, as in
     * approvePrintSign.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("api/v1/requests/{requestId}/actions/{actionId}/constructField")
    suspend fun constructField(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query(value = "data", encoded = true) jsonObject: String,
        @Part signatureByteArray: MultipartBody.Part?,
        @Part initialByteArray: MultipartBody.Part?,
        @Query("org_id") orgID: String
    ): Response<NetworkConstructFieldResponse>

    /**
     * Four methods post to this same saveField path and differ only in the parts they attach and
     * the DTO they parse. This one sends a single file part, and a null fieldFile leaves the
     * multipart body empty, which fails when the request is built.
     */
    @Headers("@: Guest")
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    suspend fun saveGuestFieldWithFile(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query(value = "data", encoded = true) jsonObject: String,
        @Part fieldFile: MultipartBody.Part?
    ): Response<NetworkVisibleSignResponse>

    /**
     * Same saveField call carrying signature and initial images; at least one must be non-null for
     * the multipart body to build.
     */
    @Headers("@: Guest")
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    suspend fun saveGuestFieldSignatures(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query(value = "data", encoded = true) jsonObject: String,
        @Part signatureByteArray: MultipartBody.Part?,
        @Part initialByteArray: MultipartBody.Part?
    ): Response<NetworkVisibleSignResponse>

    /**
     * File variant whose reply is parsed as the generic SDK response instead of the visible-sign
     * one; a null file again leaves the body empty and failing.
     */
    @Headers("@: Guest")
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    suspend fun saveGuestFieldFile(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query(value = "data", encoded = true) jsonObject: String,
        @Part fileByteArray: MultipartBody.Part?
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Not multipart: the field value travels only in the encoded data query, and Retrofit posts an
     * empty body.
     */
    @Headers("@: Guest")
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/saveField")
    suspend fun saveGuestField(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query(value = "data", encoded = true) jsonObject: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * user_password is a named part converted by the registered converter factory, so it goes in
     * the body, not the URL. Each element of files becomes its own part after it, and a null list
     * adds nothing.
     */
    @Headers("@: Guest")
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/printsign")
    @JvmSuppressWildcards
    fun printSignAsGuest(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Part("user_password") password: String,
        @Part files: List<MultipartBody.Part>?
    ): Deferred<Response<NetworkSignSDKApiResponse>>

    /**
     * Signed-in form of printSignAsGuest. It suspends instead of returning Deferred, uses the Sign
     * tag and adds org_id; the part layout is otherwise the same.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("api/v1/requests/{requestId}/actions/{actionId}/printsign")
    @JvmSuppressWildcards
    suspend fun printSign(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Part("user_password") password: String,
        @Part files: List<MultipartBody.Part>?,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * The data part keeps the body non-empty, so all three images and dss_data may be null, and
     * each null one is left out. When dss_data is given, it is a second named part converted the
     * same way as data.
     */
    @Headers("@: Guest")
    @Multipart
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/sign")
    suspend fun signAsGuest(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Part("data") jsonObject: String,
        @Part signatureByteArray: MultipartBody.Part?,
        @Part initialByteArray: MultipartBody.Part?,
        @Part stampByteArray: MultipartBody.Part?,
        @Part("dss_data") cloudProviderData: String?
    ): Response<NetworkSignSDKApiResponse>

    /**
     * reason is marked encoded, so free text such as "wrong date & amount" must be percent-encoded
     * first, or the & ends the parameter. The POST body is empty.
     */
    @Headers("@: Guest")
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/reject")
    suspend fun rejectAsGuest(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query(value = "reason", encoded = true) reason: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * The forward details travel only in the encoded data query, and the POST body is empty.
     */
    @Headers("@: Guest")
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/forward")
    suspend fun forwardAsGuest(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query(value = "data", encoded = true) jsonObject: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Reads the cloud providers allowed for one guest action, identified only by the two path ids.
     */
    @Headers("@: Guest")
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/allowedCloudproviders")
    suspend fun getGuestCloudProviders(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String
    ): Response<NetworkCloudProvidersResponse>

    /**
     * Signed-in signing call with the same part layout as signAsGuest, but it targets the request
     * rather than an action. It parses the reply into the same signing DTO that twoStepSignAsGuest
     * returns.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("/api/v1/requests/{requestId}/sign")
    suspend fun signRequest(
        @Path("requestId") requestId: String,
        @Part("data") jsonObject: String,
        @Part signatureByteArray: MultipartBody.Part?,
        @Part initialByteArray: MultipartBody.Part?,
        @Part stampByteArray: MultipartBody.Part?,
        @Part("dss_data") cloudProviderData: String?,
        @Query("org_id") orgID: String
    ): Response<NetworkEmudhraSigningResponse>

    /**
     * cloud_provider_id is an Int query written as its decimal string, so 3 becomes
     * cloud_provider_id=3.
     */
    @Headers("@: Guest")
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/generatecloudsignotp")
    suspend fun generateGuestCloudSignOtp(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("cloud_provider_id") cloudProviderId: Int
    ): Response<NetworkUanatacaOrInfocertOtpResponse>

    /**
     * Signed-in OTP call that targets the whole request rather than one action and adds org_id.
     */
    @Headers("@: Sign")
    @POST("/api/v1/requests/{requestId}/generatecloudsignotp")
    suspend fun generateCloudSignOtp(
        @Path("requestId") requestId: String,
        @Query("cloud_provider_id") cloudProviderId: Int,
        @Query("org_id") orgID: String
    ): Response<NetworkUanatacaOrInfocertOtpResponse>

    /**
     * Here cloud_provider_id is a named multipart part, not a query, so the Int goes through the
     * registered converter factory instead of toString. The data part keeps the body non-empty
     * even when all images are null.
     */
    @Headers("@: Guest")
    @Multipart
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/twostepsign")
    suspend fun twoStepSignAsGuest(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Part("data") jsonObject: String,
        @Part("cloud_provider_id") cloudProviderId: Int,
        @Part signatureByteArray: MultipartBody.Part?,
        @Part initialByteArray: MultipartBody.Part?,
        @Part stampByteArray: MultipartBody.Part?
    ): Response<NetworkEmudhraSigningResponse>

    /**
     * is_thumbnail is sent as true or false. The reply uses the same document-details DTO as the
     * signed-in fetch calls.
     */
    @Headers("@: Guest")
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}")
    suspend fun getGuestDocumentDetails(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("is_thumbnail") isThumbnailNeeded: Boolean
    ): Response<NetworkDocumentDetailsResponse>

    /**
     * fetchRequest and getRequestDetails send the same GET and parse the same DTO.
     */
    @Headers("@: Sign")
    @GET("/api/v1/requests/{requestId}")
    suspend fun fetchRequest(
        @Path("requestId") requestId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkDocumentDetailsResponse>

    @Headers("@: Sign")
    @GET("/api/v1/requests/{requestId}")
    suspend fun getRequestDetails(
        @Path("requestId") requestId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkDocumentDetailsResponse>

    @Headers("@: Guest")
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/documents/{documentId}/pdf")
    @Streaming
    suspend fun getGuestDocumentPdf(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Path("documentId") documentId: String
    ): Response<ResponseBody>

    /**
     * user_password is a named part placed before the file part. A null fieldFile still leaves a
     * one-part body, so the request builds.
     */
    @Headers("@: Guest")
    @Multipart
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/fields/{fieldId}/addAttachment")
    suspend fun addGuestAttachment(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Path("fieldId") fieldId: String,
        @Part("user_password") password: String,
        @Part fieldFile: MultipartBody.Part?
    ): Response<NetworkAttachmentListResponse>

    @Headers("@: Guest")
    @DELETE("/api/v1/guest/requests/{request_id}/actions/{action_id}/attachments/{attachment_id}/delete")
    suspend fun deleteGuestAttachment(
        @Path("request_id") requestId: String,
        @Path("action_id") actionId: String,
        @Path("attachment_id") attachmentId: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Streamed like getGuestDocumentPdf, so the caller owns the body and must close it.
     */
    @Headers("@: Guest")
    @GET("/api/v1/guest/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/pdf")
    @Streaming
    @JvmSuppressWildcards
    suspend fun getGuestAttachmentPdf(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Path("attachmentId") attachmentId: String
    ): Response<ResponseBody>

    /**
     * The only inputs are the two path ids, so Retrofit sends an empty POST body.
     */
    @Headers("@: Guest")
    @POST("/api/v1/guest/requests/{requestId}/actions/{actionId}/agreeterms")
    suspend fun agreeGuestTerms(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * The body holds data, then user_password, then the file. A null fieldFile still leaves two
     * parts, so the request builds without a file.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("/api/v1/documents")
    suspend fun uploadDocument(
        @Part("data") jsonObject: String,
        @Part("user_password") password: String,
        @Part fieldFile: MultipartBody.Part?,
        @Query("org_id") orgID: String
    ): Response<NetworkUploadDocumentResponse>

    /**
     * Deferred twin of getRequestDocumentPdf: it uses the same URL and the same streamed body, but
     * returns through the call adapter instead of suspending.
     */
    @Headers("@: Sign")
    @GET("/api/v1/requests/{requestId}/documents/{documentId}/pdf")
    @Streaming
    @JvmSuppressWildcards
    fun getRequestDocumentsPdf(
        @Path("requestId") requestId: String,
        @Path("documentId") documentId: String,
        @Query("org_id") orgID: String
    ): Deferred<Response<ResponseBody>>

    /**
     * Streams an attachment of a signed-in request; the caller must close the body.
     */
    @Headers("@: Sign")
    @GET("/api/v1/requests/{requestId}/attachments/{attachmentId}/pdf")
    @Streaming
    @JvmSuppressWildcards
    suspend fun getRequestAttachmentPdf(
        @Path("requestId") requestId: String,
        @Path("attachmentId") attachmentId: String,
        @Query("org_id") orgID: String
    ): Response<ResponseBody>

    @Headers("@: Sign")
    @GET("/api/v1/requests/{requestId}/documents/{documentId}/pdf")
    @Streaming
    suspend fun getRequestDocumentPdf(
        @Path("requestId") requestId: String,
        @Path("documentId") documentId: String,
        @Query("org_id") orgID: String
    ): Response<ResponseBody>

    /**
     * Host-path download for an in-person action, with org_id added as a query alongside the three
     * path ids.
     */
    @Headers("@: Inperson")
    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}/documents/{documentId}/pdf")
    @Streaming
    suspend fun getInPersonDocumentPdf(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Path("documentId") documentId: String,
        @Query("org_id") orgID: String
    ): Response<ResponseBody>

    /**
     * Streams the PDF of one version, while getRequestVersion reads that version's record from the
     * same path without /pdf.
     */
    @Headers("@: Sign")
    @GET("/api/v1/requests/{requestId}/versions/{versionId}/pdf")
    @Streaming
    suspend fun getRequestVersionPdf(
        @Path("requestId") requestId: String,
        @Path("versionId") versionId: String,
        @Query("org_id") orgID: String
    ): Response<ResponseBody>

    /**
     * Relative path again, so it resolves under the base URL's own path, unlike the rooted path of
     * getRequestVersionPdf.
     */
    @Headers("@: Sign")
    @GET("api/v1/requests/{requestId}/versions/{versionId}")
    suspend fun getRequestVersion(
        @Path("requestId") requestId: String,
        @Path("versionId") versionId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkVersionResponseBody>

    /**
     * Uses the same snake_case placeholder style as deleteGuestAttachment. It returns Deferred,
     * and the caller must still close the streamed zip body.
     */
    @Headers("@: Sign")
    @JvmSuppressWildcards
    @GET("/api/v1/requests/{request_id}/documents/{document_id}/zip")
    @Streaming
    fun getRequestDocumentsZip(
        @Path("request_id") requestId: String,
        @Path("document_id") documentId: String,
        @Query("org_id") orgID: String
    ): Deferred<Response<ResponseBody>>

    /**
     * Reads an in-person action through the host path and parses it with the document-details DTO
     * shared by the guest and signed-in reads.
     */
    @Headers("@: Inperson")
    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}")
    suspend fun getInPersonAction(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkDocumentDetailsResponse>

    /**
     * in_person_email is marked encoded, so an address containing & or + must be percent-encoded
     * first. data is a body part rather than a query, so the body is never empty.
     */
    @Headers("@: Inperson")
    @Multipart
    @POST("/api/v1/host/requests/{requestId}/actions/{actionId}/sign")
    suspend fun signInPerson(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Part("data") jsonObject: String,
        @Query(value = "in_person_email", encoded = true) inPersonEmail: String,
        @Part signatureByteArray: MultipartBody.Part?,
        @Part initialByteArray: MultipartBody.Part?,
        @Part stampByteArray: MultipartBody.Part?,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Path placeholders here are snake_case while getInPersonAttachmentPdf uses camelCase; each
     * method only has to match its own annotations. A null file still leaves the password part.
     */
    @Headers("@: Inperson")
    @Multipart
    @POST("/api/v1/host/requests/{request_id}/actions/{action_id}/fields/{field_id}/addAttachment")
    suspend fun addInPersonAttachment(
        @Path("request_id") requestId: String,
        @Path("action_id") actionId: String,
        @Path("field_id") fieldId: String,
        @Part("user_password") password: String,
        @Part fieldFile: MultipartBody.Part?,
        @Query("org_id") orgID: String
    ): Response<NetworkAttachmentListResponse>

    /**
     * DELETE with three path ids and org_id, sending no body.
     */
    @Headers("@: Inperson")
    @DELETE("/api/v1/host/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/delete")
    suspend fun deleteInPersonAttachment(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Path("attachmentId") attachmentId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Streamed in-person attachment; the caller must read and close the body.
     */
    @Headers("@: Inperson")
    @GET("/api/v1/host/requests/{requestId}/actions/{actionId}/attachments/{attachmentId}/pdf")
    @Streaming
    @JvmSuppressWildcards
    suspend fun getInPersonAttachmentPdf(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Path("attachmentId") attachmentId: String,
        @Query("org_id") orgID: String
    ): Response<ResponseBody>

    /**
     * The search filter goes in the encoded data query, and the reply DTO comes from the
     * queryparam package rather than the main DTO package.
     */
    @Headers("@: Sign")
    @GET("/api/v1/signhosts")
    suspend fun searchSignHosts(
        @Query(value = "data", encoded = true) jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkHostContactResponse>

    /**
     * request_status is encoded by Retrofit, while data is passed through verbatim. A space in the
     * status is escaped for the caller, but a space inside data is not.
     */
    @Headers("@: Sign")
    @GET("/api/v1/receivedrequests")
    @JvmSuppressWildcards
    fun searchReceivedRequests(
        @Query(value = "data", encoded = true) jsonObject: String,
        @Query("request_status") status: String,
        @Query("org_id") orgID: String
    ): Deferred<Response<NetworkReceivedDocumentDetailsResponse>>

    /**
     * Starts a payment for a guest action. data is the only part, so the body always has exactly
     * one part.
     */
    @Headers("@: Guest")
    @Multipart
    @POST("api/v1/guest/requests/{requestId}/actions/{actionId}/initiatepayment")
    suspend fun initiateGuestPayment(
        @Path("requestId") requestId: String,
        @Path("actionId") actionId: String,
        @Part("data") jsonObject: String
    ): Response<NetworkInitiatePaymentResponse>

    /**
     * Reads checkout form details for the org; it takes no other input.
     */
    @Headers("@: Sign")
    @GET("/api/v1/checkout/getformdetails")
    suspend fun getPaymentCheckoutDetails(
        @Query("org_id") orgID: String
    ): Response<NetworkPaymentCheckoutDetailsResponse>

    /**
     * Creates a template from the data part. updateTemplate and getTemplate return the same DTO,
     * so a created template is handled like a fetched one.
     */
    @Headers("@: Sign")
    @Multipart
    @POST("/api/v1/templates")
    suspend fun createTemplate(
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkTemplateDetailsResponse>

    @Headers("@: Sign")
    @Multipart
    @PUT("/api/v1/templates/{templateId}")
    suspend fun updateTemplate(
        @Path("templateId") templateId: String,
        @Part("data") jsonObject: String,
        @Query("org_id") orgID: String
    ): Response<NetworkTemplateDetailsResponse>

    @Headers("@: Sign")
    @GET("/api/v1/templates/{templateId}")
    suspend fun getTemplate(
        @Path("templateId") templateId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkTemplateDetailsResponse>

    /**
     * delete_replace is sent as true or false. The body holds data, user_password, then the file,
     * and a null file still leaves two parts.
     */
    @Headers("@: Sign")
    @Multipart
    @PUT("/api/v1/requests/{requestId}/documents/{documentId}/replace")
    suspend fun replaceRequestDocument(
        @Path("requestId") requestId: String,
        @Path("documentId") documentId: String,
        @Part("data") jsonObject: String,
        @Part("user_password") password: String,
        @Part fieldFile: MultipartBody.Part?,
        @Query("delete_replace") deleteReplace: Boolean,
        @Query("org_id") orgID: String
    ): Response<NetworkUploadDocumentResponse>

    /**
     * Template twin of replaceRequestDocument, with the same parts and flags; only the path
     * differs.
     */
    @Headers("@: Sign")
    @Multipart
    @PUT("/api/v1/templates/{templateId}/documents/{documentId}/replace")
    suspend fun replaceTemplateDocument(
        @Path("templateId") templateId: String,
        @Path("documentId") documentId: String,
        @Part("data") jsonObject: String,
        @Part("user_password") password: String,
        @Part fieldFile: MultipartBody.Part?,
        @Query("delete_replace") deleteReplace: Boolean,
        @Query("org_id") orgID: String
    ): Response<NetworkUploadDocumentResponse>

    /**
     * Streams a template document; the caller must close the body.
     */
    @Headers("@: Sign")
    @GET("/api/v1/templates/{templateId}/documents/{documentId}/pdf")
    @Streaming
    suspend fun getTemplateDocumentPdf(
        @Path("templateId") templateId: String,
        @Path("documentId") documentId: String,
        @Query("org_id") orgID: String
    ): Response<ResponseBody>

    /**
     * DELETE identified by a path id and org_id, with no body.
     */
    @Headers("@: Sign")
    @DELETE("/api/v1/documents/{documentId}/delete")
    suspend fun deleteDocument(
        @Path("documentId") documentId: String,
        @Query("org_id") orgID: String
    ): Response<NetworkSignSDKApiResponse>

    /**
     * Query parameters follow parameter order, so (2, true, org) yields
     * cloud_provider_id=2&check_settings_present=true&org_id=org. The Int and Boolean are written
     * with toString.
     */
    @Headers("@: Sign")
    @GET("/api/v1/accounts/getCloudProviderSettings")
    suspend fun getCloudProviderSettings(
        @Query("cloud_provider_id") id: Int,
        @Query("check_settings_present") isSettingsNeeded: Boolean,
        @Query("org_id") orgID: String
    ): Response<NetworkCloudProviderSettingsResponse>

}
