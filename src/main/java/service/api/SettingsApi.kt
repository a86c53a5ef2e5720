package service.api

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import com.zoho.contracts.CalendarEvents

/**
 * Settings endpoints keyed by resource; every call returns the server's answer as an ApiResponse.
 */
interface SettingsApi {
    suspend fun fetchSettings(
        resource: String
    ): ApiResponse<ContractBasicDetails>

    suspend fun updateSettings(
        resource: String,
        body: String
    ): ApiResponse<CalendarEvents>

    suspend fun deleteSettings(
        resource: String,
        id: String
    ): ApiResponse<CalendarEvents>

    suspend fun resetSettings(
        resource: String,
        id: String
    ): ApiResponse<CalendarEvents>
}
