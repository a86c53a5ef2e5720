/*
 * Every call is a suspend function, so it must be called from a coroutine. Each call wraps its own
 * model type in ApiResponse.
 */
package service.api

import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ApprovalContractList
import com.zoho.common.model.ContractValueList
import com.zoho.common.model.ContractsStatusList
import com.zoho.common.model.GainOrLossList
import com.zoho.common.model.PendingObligationList
import com.zoho.common.model.UpcomingRenewalsList
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.common.model.plansubscription.PlanSubscriptionResponse

/**
 * Session, document and user calls; each returns the ApiResponse of its report.
 */
interface DocumentApi {
    suspend fun fetchSession(): ApiResponse<PendingObligationList>

    suspend fun createDocument(
        title: String,
        folderId: String,
        requestType: String
    ): ApiResponse<JsonObject>

    /**
     * Callers may pass null for name, but folderId is always required.
     */
    suspend fun updateDocument(
        documentId: String,
        name: String?,
        folderId: String
    ): ApiResponse<UpcomingRenewalsList>

    suspend fun deleteDocument(documentId: String): ApiResponse<ContractValueList>

    suspend fun listDocuments(): ApiResponse<FeatureDetailResponse>

    suspend fun renameDocument(
        documentId: String,
        name: String
    ): ApiResponse<GainOrLossList>

    suspend fun logout(): ApiResponse<ApprovalContractList>

    suspend fun fetchUser(userId: String): ApiResponse<ContractValueList>

    /**
     * Callers may pass null for the source folder; the destination folder is required.
     */
    suspend fun moveDocument(
        documentId: String,
        fromFolderId: String?,
        toFolderId: String
    ): ApiResponse<ContractsStatusList>

    /**
     * This call takes no arguments. Its result is typed as a plan subscription response.
     */
    suspend fun refreshToken(): ApiResponse<PlanSubscriptionResponse>
}
