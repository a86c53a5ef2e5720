/*
 * Declares suspend calls for sending and removing stats and user info, each returning an
 * ApiResponse wrapping its own model type. Upload calls without arguments sit beside ForApp
 * variants keyed by an appKey string, while the save calls take a Gson JsonObject payload built by
 * the caller. Because every call suspends, callers need a coroutine.
 */
package analytics.sync

import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.UserListModel
import com.zoho.common.model.countrylistdata.CountryListResponse
import com.zoho.common.model.creatingneworgresponse.CreateNewOrgResponse
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import com.zoho.common.model.orginfo.OrgInfoResponse
import com.zoho.common.model.successTypeResponse.CheckOrgAvailabilityResponse
import com.zoho.common.model.timeZones.TimeZoneResponse

interface StatsSyncService {
    /**
     * The payload's fields are not checked by any type here; only its JsonObject form is fixed.
     */
    suspend fun saveStats(uploadData: JsonObject): ApiResponse<CreateNewOrgResponse>
    suspend fun deleteStatsForApp(appKey: String): ApiResponse<CounterPartyListModel>
    suspend fun uploadSessionStats(): ApiResponse<OnBoardingResponse>
    suspend fun uploadEngagementStats(): ApiResponse<ActiveUserList>
    suspend fun uploadCrashStats(): ApiResponse<ActiveUserList>
    suspend fun uploadCrashStatsForApp(appKey: String): ApiResponse<CheckOrgAvailabilityResponse>
    suspend fun uploadNonFatalStats(): ApiResponse<UserListModel>
    suspend fun uploadNonFatalStatsForApp(appKey: String): ApiResponse<CreateNewOrgResponse>
    suspend fun uploadAnrStats(): ApiResponse<OrgInfoResponse>
    suspend fun uploadUserInfo(): ApiResponse<CountryListResponse>
    suspend fun saveUserInfo(userJson: JsonObject): ApiResponse<CreateNewOrgResponse>
    suspend fun deleteUserInfo(appKey: String): ApiResponse<CounterPartyListModel>
    suspend fun flushPendingStats(): ApiResponse<TimeZoneResponse>
}
