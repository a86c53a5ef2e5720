/*
 * Declares the app's HTTP endpoints as suspending Retrofit calls. Each returns a Retrofit
 * Response, so callers check the status code and body themselves. Paths are relative and are
 * resolved against the base URL of whichever Retrofit instance builds this interface. Two calls
 * fetch static JSON files under js/, and the rest address the api/v1 endpoints.
 */
package app.api

import com.google.gson.JsonObject
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.UserListModel
import com.zoho.common.model.countrylistdata.CountryListResponse
import com.zoho.common.model.creatingneworgresponse.CreateNewOrgResponse
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import com.zoho.common.model.orginfo.OrgInfoResponse
import com.zoho.common.model.successTypeResponse.CheckOrgAvailabilityResponse
import com.zoho.common.model.timeZones.TimeZoneResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * Asks for an uncompressed body, so the static JSON file arrives as plain bytes rather than
     * gzip.
     */
    @Headers("Accept-Encoding: identity")
    @GET("js/countries-i18n.json")
    suspend fun getCountries(
    ): Response<CountryListResponse>

    @GET("api/v1/currentuser")
    suspend fun getCurrentUser(
    ): Response<UserListModel>

    @GET("api/v1/activeusers")
    suspend fun getActiveUsers(
    ): Response<ActiveUserList>

    @Headers("Accept-Encoding: identity")
    @GET("js/timezones-i18n.json")
    suspend fun getTimeZones(
    ): Response<TimeZoneResponse>

    /**
     * The query is already percent-encoded in the path and decodes to
     * userRole=[contract-owner,admin,account-owner], so this is the role-filtered form of
     * getActiveUsers.
     */
    @GET("api/v1/activeusers?userRole=%5Bcontract-owner%2Cadmin%2Caccount-owner%5D")
    suspend fun getActiveUsersByRole(
    ): Response<ActiveUserList>

    @GET("api/v1/cancreateserviceorg")
    @Headers("Content-Type: application/json")
    suspend fun checkOrgAvailability(
        @Query("orgdomain") orgDomain: String?
    ): Response<CheckOrgAvailabilityResponse>

    /**
     * The JsonObject is written as the request body by the converter configured on the Retrofit
     * instance.
     */
    @POST("api/v1/createserviceorg")
    @Headers("Content-Type: application/json")
    suspend fun createServiceOrg(
        @Body payload: JsonObject,
    ): Response<CreateNewOrgResponse>

    @POST("api/v1/joinorg")
    suspend fun joinOrg(
        @Body payload: JsonObject,
    ): Response<CreateNewOrgResponse>

    /**
     * Every filter is nullable, and null ones are dropped from the query, so only the filters that
     * are given reach the server. modifiedOn is the only filter sent as a number.
     */
    @GET("api/v1/counterparties")
    suspend fun searchCounterParties(
        @Query("name") searchtext: String?,
        @Query("counterpartyType") counterpartyType: String?,
        @Query("region") region: String?,
        @Query("modifiedBy") modifiedBy: String?,
        @Query("modifiedOn") modifiedOn: Int?,
        @Query("specificDate") specificDate: String?,
        @Query("startDate") startDate: String?,
        @Query("dueDate") dueDate: String?,
    ): Response<CounterPartyListModel>

    /**
     * Takes the same filters as searchCounterParties but asks the member counterparties path.
     */
    @GET("api/v1/member/counterparties")
    suspend fun searchMemberCounterParties(
        @Query("name") searchtext: String?,
        @Query("counterpartyType") counterpartyType: String?,
        @Query("region") region: String?,
        @Query("modifiedBy") modifiedBy: String?,
        @Query("modifiedOn") modifiedOn: Int?,
        @Query("specificDate") specificDate: String?,
        @Query("startDate") startDate: String?,
        @Query("dueDate") dueDate: String?,
    ): Response<CounterPartyListModel>

    /**
     * Sets a Content-Type header even though this GET sends no body.
     */
    @GET("api/v1/orginfo")
    @Headers("Content-Type: application/json")
    suspend fun getOrgInfo(

    ): Response<OrgInfoResponse>

    @GET("api/v1/onboarding")
    @Headers("Content-Type: application/json")
    suspend fun getOnboarding(

    ): Response<OnBoardingResponse>
}
