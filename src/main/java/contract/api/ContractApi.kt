/*
 * Declares a Retrofit service for contract amendment signing, approval, feature details, active
 * users and counterparty contacts. Retrofit builds the implementation, filling each braced
 * placeholder from the matching @Path argument. Every method is a suspend function returning an
 * ApiCallResult typed with its response model. Most amendment calls share the prefix
 * contracts/{name}/amendments/{id}, so callers need both the contract API name and the amendment
 * ID.
 */
package contract.api

import com.google.gson.JsonObject
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.addcounterpartypayload.sendUserData
import com.zoho.common.model.counterpartycontaactdetails.CounterpartyContactResponse
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import com.zoho.contract.model.addSignersCpContact.AddCounterpartyContact
import com.zoho.contract.model.signactivitycycle.SignActicityCycleResponse
import com.zoho.contract.model.signatureuserlistdata.SignatureUserListResponse
import com.zoho.contract.signatureFlow.model.apiResponseData.sendForSignActionResponse.SendForSignatureApiReposne
import com.zoho.contract.signatureFlow.model.apiResponseData.signersAddedResponse.SignersAddedResponse
import com.zoho.contract.signatureFlow.model.saveSignersPayload.SaveSignersPayload
import com.zoho.contract.signatureFlow.model.saveSignersResponse.SaveSignersResponse
import app.network.ApiCallResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ContractApi {

    /**
     * Only this call declares an explicit JSON Content-Type header, although it sends no body.
     */
    @GET("api/v1/featuredetails")
    @Headers("Content-Type: application/json")
    suspend fun getFeatureDetails(): ApiCallResult<FeatureDetailResponse>

    @GET("api/v1/activeusers")
    suspend fun getActiveUsers(): ApiCallResult<ActiveUserList>

    /**
     * The format=0 query is fixed in the path string, so callers cannot change or drop it.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/signactivities?format=0")
    suspend fun getSignActivities(@Path("contractname") contractApiName: String, @Path("id") amendmentId: String): ApiCallResult<SignActicityCycleResponse>

    /**
     * This GET shares its path with addSigners and saveSigners, which write the same signer-user
     * resource.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/contractroles/signer/users")
    suspend fun getSignerUsers(@Path("contractname") contractApiName: String, @Path("id") amendmentId: String): ApiCallResult<SignatureUserListResponse>

    /**
     * This call posts no body; the fixed code in the last path segment selects the server action,
     * and the other action calls decode the same response type.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/SDRSFS")
    suspend fun sendForSignature(@Path("contractApiName") contrctApiName :String,
                                 @Path("amendmentID") amendmentID:String,): ApiCallResult<SendForSignatureApiReposne>

    /**
     * Same shape as sendForSignature; only the action code in the path differs.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/EDSFS")
    suspend fun sendEditedForSignature(@Path("contractApiName") contrctApiName :String,
                                       @Path("amendmentID") amendmentID:String): ApiCallResult<SendForSignatureApiReposne>

    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/{endPoint}")
    suspend fun performSignAction(@Path("contractApiName") contrctApiName :String,
                                  @Path("amendmentID") amendmentID:String,
                                  @Path("endPoint") endPoint:String): ApiCallResult<SendForSignatureApiReposne>

    /**
     * This uses PUT on the URL that saveSigners POSTs to; both send a SaveSignersPayload, but each
     * decodes a different response type.
     */
    @PUT("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/contractroles/signer/users")
    suspend fun addSigners(@Path("contractApiName") contrctApiName :String,
                           @Path("amendmentID") amendmentID:String,
                           @Body payload: SaveSignersPayload): ApiCallResult<SignersAddedResponse>

    /**
     * Another body-less action post, differing from the others only in its fixed code.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/ARCSFS")
    suspend fun sendAcceptRecallForSignature(@Path("contractApiName") contrctApiName :String,
                                  @Path("amendmentID") amendmentID:String): ApiCallResult<SendForSignatureApiReposne>

    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/SRCSFS")
    suspend fun sendRecallChangesForSignature(@Path("contractApiName") contrctApiName :String,
                                               @Path("amendmentID") amendmentID:String): ApiCallResult<SendForSignatureApiReposne>

    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/AASFS")
    suspend fun sendAddSignerForSignature(@Path("contractApiName") contrctApiName :String,
                                              @Path("amendmentID") amendmentID:String): ApiCallResult<SendForSignatureApiReposne>

    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/RDSFS")
    suspend fun sendRedraftForSignature(@Path("contractApiName") contrctApiName :String,
                                          @Path("amendmentID") amendmentID:String): ApiCallResult<SendForSignatureApiReposne>

    /**
     * This is the POST counterpart of addSigners, decoded as SaveSignersResponse instead of
     * SignersAddedResponse.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/contractroles/signer/users")
    suspend fun saveSigners(@Path("contractApiName") contractApiName: String,
                            @Path("amendmentID") amendmentID: String,
                            @Body payload: SaveSignersPayload): ApiCallResult<SaveSignersResponse>

    /**
     * The status=all query is fixed, so callers cannot filter contacts by status here.
     */
    @GET("api/v1/counterparties/{counterPartyName}/counterpartyusers?status=all")
    suspend fun getCounterpartyContacts(@Path("counterPartyName")counterPartyName : String):
            ApiCallResult<CounterpartyContactResponse>

    /**
     * The body is a raw Gson JsonObject, so its fields are not checked at compile time and the
     * caller must build the shape the server expects.
     */
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/SEESE")
    suspend fun submitForApproval(@Path("contractname") contractApiName: String,
                                  @Path("id") amendmentId: String,
                                    @Body payload: JsonObject): ApiCallResult<SubmitForApprovalResponse>

    /**
     * This posts to the same collection that getCounterpartyContacts reads, without the status
     * query.
     */
    @POST("api/v1/counterparties/{counterPartyName}/counterpartyusers")
    suspend fun addCounterpartyContact(@Path("counterPartyName")counterPartyName: String,
                                       @Body payload: sendUserData): ApiCallResult<AddCounterpartyContact>


    /**
     * Body-less action post with the same response type as the other signature actions.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/ARSFS")
    suspend fun sendAmendedForSignature(@Path("contractApiName") contrctApiName :String,
                                          @Path("amendmentID") amendmentID:String): ApiCallResult<SendForSignatureApiReposne>

    /**
     * Like the other fixed action calls, this sends only the two path values.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentID}/actions/DCSFS")
    suspend fun sendDeclineChangesForSignature(@Path("contractApiName") contrctApiName :String,
                                               @Path("amendmentID") amendmentID:String): ApiCallResult<SendForSignatureApiReposne>



}
