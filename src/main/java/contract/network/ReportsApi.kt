package contract.network

import com.google.gson.JsonObject
import com.zoho.common.model.ApprovalContractList
import com.zoho.common.model.ContractValueList
import com.zoho.common.model.ContractsStatusList
import com.zoho.common.model.GainOrLossList
import com.zoho.common.model.PendingObligationList
import com.zoho.common.model.UpcomingRenewalsList
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.common.model.plansubscription.PlanSubscriptionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ReportsApi {

    /**
     * This call takes no parameters, so the request is always the same path with this fixed
     * header.
     */
    @GET("api/v1/featuredetails")
    @Headers("Content-Type: application/json")
    suspend fun getFeatureDetails(): Response<FeatureDetailResponse>

    /*
     * Fetches the plan subscriptions
     * @return  The plan subscription data
     */
    @GET("api/v1/admin/plansubscriptions")
    suspend fun getPlanSubscriptions(): Response<PlanSubscriptionResponse>

    /*
     * Fetches the contract status counts for an owner and created period
     * @param   [path] Reports path segment
     * @return  A list of contract status counts
     */
    @GET("api/v1/{reports}?type=contractStatus&view=count")
    @Headers("Content-Type: application/json")
    suspend fun getContractsStatusCount(
        @Path("reports") path: String,
        @Query("owner") owner: String?,
        @Query("createdPeriod") createdPeriod: String,
    ): Response<ContractsStatusList>

    /*
     * Fetches the value of active contracts for the created period
     * @return  A list of contract values
     */
    @GET("api/v1/reports?type=contractValue&view=countWithData&status=active")
    @Headers("Content-Type: application/json")
    suspend fun getActiveContractValue(
        @Query("createdPeriod") createdPeriod: String
    ): Response<ContractValueList>

    /*
     * Fetches the value of upcoming contracts for the created period
     * @return  A list of contract values
     */
    @GET("api/v1/reports?type=contractValue&view=countWithData&status=upcoming")
    @Headers("Content-Type: application/json")
    suspend fun getUpcomingContractValue(
        @Query("createdPeriod") createdPeriod: String
    ): Response<ContractValueList>

    /*
     * Fetches the value of terminated contracts for the created period
     * @param   [amountType] Type of amount to report
     * @return  A list of gains or losses
     */
    @GET("api/v1/reports?type=terminatedContractValue&view=countWithData")
    @Headers("Content-Type: application/json")
    suspend fun getTerminatedContractValue(
        @Query("amountType") amountType: String,
        @Query("createdPeriod") createdPeriod: String
    ): Response<GainOrLossList>


    /*
     * Fetches the upcoming renewal counts for an owner
     * @param   [path] Reports path segment
     * @return  A list of upcoming renewal counts
     */
    @GET("api/v1/{reports}?type=upcomingRenewals&view=count")
    @Headers("Content-Type: application/json")
    suspend fun getUpcomingRenewalsCount(
        @Path("reports") path: String,
        @Query("owner") owner: String?,
        @Query("contractEndOn") createdPeriod: String
    ): Response<UpcomingRenewalsList>


    /*
     * Fetches the contract activity report for a status and activity period
     * @param   [path] Reports path segment
     * @return  The contract activity report
     */
    @GET("api/v1/{reports}?type=contractActivity&view=json")
    @Headers("Content-Type: application/json")
    suspend fun getContractActivityReport(
        @Path("reports") path: String,
        @Query("status") status: String,
        @Query("activityPeriod") activityPeriod: String
    ): Response<JsonObject>

    /*
    * Fetches pending obligations
    * @return  List of pending obligations.
    */
    @GET("api/v1/pendingobligations")
    @Headers("Content-Type: application/json")
    suspend fun getPendingObligations(): Response<PendingObligationList>

    /*
    * Fetches pending approval contracts
    * @return  List of pending approval contracts.
    */
    @GET("api/v1/pendingapprovalcontracts")
    @Headers("Content-Type: application/json")
    suspend fun getPendingApprovalContracts(): Response<ApprovalContractList>
}
