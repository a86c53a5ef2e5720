/*
 * Declares the HTTP calls for searching, reading, creating, updating and deleting counterparties
 * and their users. It also lists contracts tied to a counterparty or to one of its users, and
 * fetches counterparty types and data-protection settings. Counterparty names and user emails go
 * into the URL path on each call, and no state is kept between calls.
 */
package counterparty.api

import retrofit2.Response
import com.google.gson.JsonObject
import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.addcounterpartypayload.AddCounterpartyPayloadData
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.common.model.addcounterpartypayload.CounterPartyUserResponse
import com.zoho.common.model.addcounterpartypayload.UpdateCounterPartyDetails
import com.zoho.common.model.addcounterpartypayload.sendUserData
import com.zoho.common.model.counterpartycontaactdetails.CounterpartyContactResponse
import com.zoho.common.model.counterpartydetail.CounterpartyDetailResponse
import com.zoho.common.model.counterpartytypes.CounterPartyTypeResponse
import com.zoho.common.model.dataprotectionresponse.DataProtectionResponse
import com.zoho.common.model.deletecounterparty.DeleteCounterPartyResponse
import com.zoho.common.model.deletecounterpartyallcontract.DeleteCounterPartyAllCOntract
import com.zoho.contract.model.AllContractList
import com.zoho.contract.model.editcontact.EditCOntactResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for counterparty endpoints. Each call suspends and returns its result wrapped
 * in retrofit2.Response. Paths are relative, so they resolve against the client's base URL.
 */
interface CounterPartyApi {


    @GET("api/v1/counterparties")
    suspend fun searchCounterparties(
        @Query("name") searchtext:String?,
        @Query("counterpartyType") counterpartyType:String?,
        @Query("region") region:String?,
        @Query("modifiedBy") modifiedBy:String?,
        @Query("modifiedOn") modifiedOn:Int?,
        @Query("specificDate")specificDate:String?,
        @Query("startDate") startDate:String?,
        @Query("dueDate") dueDate:String?
    ): Response<CounterPartyListModel>


    /**
     * The fixed status=all query is part of the path template, so this call always asks for users
     * of every status.
     */
    @GET("api/v1/counterparties/{counterPartyName}/counterpartyusers?status=all")
    suspend fun getCounterpartyUsers(
        @Path("counterPartyName") counterPartyName: String
    ): Response<CounterpartyContactResponse>

    @GET("api/v1/counterparties/{counterPartyName}/allcontracts")
    suspend fun getCounterpartyAllContracts(
        @Path("counterPartyName") counterPartyName: String
    ):Response<DeleteCounterPartyAllCOntract>

    @GET("api/v1/counterpartytypes")
    suspend fun getCounterpartyTypes():Response<CounterPartyTypeResponse>

    /**
     * Passing null for status drops the query parameter.
     */
    @GET("api/v1/counterparties/{counterPartyName}/contracts")
    suspend fun getCounterpartyContracts(
        @Path("counterPartyName") counterPartyName: String,
        @Query("status") status: String?
    ):Response<AllContractList>

    @GET("api/v1/counterparties/{counterPartyName}")
    suspend fun getCounterpartyDetails(
        @Path("counterPartyName") counterPartyName: String
    ):Response<CounterpartyDetailResponse>

    @DELETE("api/v1/counterparties/{counterPartyName}")
    suspend fun deleteCounterparty(
        @Path("counterPartyName") counterPartyName: String
    ):Response<DeleteCounterPartyResponse>

    @POST("api/v1/counterparties/{counnterpartyName}/counterpartyusers")
    suspend fun addCounterpartyUser(
        @Path("counnterpartyName") counnterpartyName: String,
        @Body payload: AddedUser
    ): Response<CounterPartyUserResponse>

    /**
     * Shares its URL with updateCounterpartyUserStatus. The two differ only in body type: a
     * sendUserData here and a raw JsonObject there.
     */
    @PUT("api/v1/counterparties/{counterpartyName}/counterpartyusers/{email}/")
    suspend fun updateCounterpartyUser(
        @Path("counterpartyName") counnterpartyName: String,
        @Path("email") email: String,
        @Body payload: sendUserData
    ): Response<EditCOntactResponse>


    @PUT("api/v1/counterparties/{counterPartyName}")
    suspend fun updateCounterparty(
        @Path("counterPartyName") counterPartyName: String,
        @Body payload: UpdateCounterPartyDetails
    ): Response<CounterpartyDetailResponse>


    /**
     * Creates a counterparty. The reply uses the same list model as the search call.
     */
    @POST("api/v1/counterparties")
    suspend fun addCounterparty(
        @Body payload: AddCounterpartyPayloadData
    ): Response<CounterPartyListModel>


    /**
     * Lets the caller send an arbitrary JSON body, such as a status field, to the same user URL as
     * updateCounterpartyUser.
     */
    @PUT("api/v1/counterparties/{counterpartyName}/counterpartyusers/{email}/")
    suspend fun updateCounterpartyUserStatus(
        @Path("counterpartyName") counnterpartyName: String,
        @Path("email") email: String,
        @Body status: JsonObject
    ): Response<EditCOntactResponse>

    @GET("api/v1/counterparties/{counterpartyName}/counterpartyusers/{email}/contracts")
    suspend fun getCounterpartyUserContracts(
        @Path("counterpartyName") counterpartyName: String,
        @Path("email") email: String
    ): Response<AllContractList>

    @GET("api/v1/dataprotection")
    suspend fun getDataProtection():Response<DataProtectionResponse>


    @HTTP(hasBody = true,method = "DELETE", path = "api/v1/counterparties/{counterpartyName}/counterpartyusers/{email}/")
    suspend fun deleteCounterpartyUser(
        @Path("counterpartyName") counterpartyName: String,
        @Path("email") email: String?,
        @Body payload: JsonObject?
    ): Response<EditCOntactResponse>



}
