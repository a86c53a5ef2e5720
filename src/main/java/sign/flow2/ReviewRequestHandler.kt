/*
 * Sends a JSON payload for a user's record through AuthRepository and turns each of the three
 * ApiResponse cases into one caller callback.
 */
package sign.flow2

import app.auth5.AuthRepository
import com.zoho.common.errorhandler.ApiResponse
import com.google.gson.JsonObject

class ReviewRequestHandler(val apiRepo: AuthRepository) {
    suspend fun sendReviewRequest(
        userId: String,
        recordId: String,
        payload: JsonObject,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        val response = apiRepo.fetchApiResponseWithRequest(payload, userId, recordId)
        // Exactly one callback runs per call, and no response data reaches the caller.
        when (response) {
            is ApiResponse.Error -> onError()
            is ApiResponse.NetworkError -> onNetworkError()
            is ApiResponse.Success -> onSuccess()
        }
    }
}
