/*
 * Sends a letter email for one contract through fetchCredentialsWithParams and reports the result
 * through the DraftViewModel's saving and errorMessage LiveData. invoke can also be called
 * directly from a coroutine the caller already runs. Every outcome clears saving.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.fragment.contractdetail.sendLetter.model.EmailResponse
import com.google.gson.JsonObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SendLetterContinuation(
    private val dataSource: DraftViewModel,
    private val contractId: String,
    private val subject: String,
    private val message: String,
    private val request: JsonObject,
) {
    /** Sends in the view model's scope, so leaving the screen does not cut the request short. */
    fun launch() {
        dataSource.viewModelScope.launch { invoke() }
    }

    suspend operator fun invoke() {

        val resend = dataSource.apiRepo.fetchCredentialsWithParams(contractId,subject,message,request)
        when (resend) {
            is ApiResponse.Success<*> -> {
                dataSource.saving.value = false
                // The payload is cast to EmailResponse. errorMessage becomes "success" only when
                // result equals "success"; otherwise a successful call leaves it unchanged.
                val resendData = resend.data as EmailResponse
                if(resendData.result == "success"){
                    dataSource.errorMessage.value = "success"
                }
            }

            is ApiResponse.Error -> {
                // Both failure kinds write the same "fail" marker, so observers cannot tell an API
                // error from a network error.
                dataSource.saving.value = false
                dataSource.errorMessage.value = "fail"

            }

            is ApiResponse.NetworkError -> {
                dataSource.saving.value = false
                dataSource.errorMessage.value = "fail"
            }
        }
    }
}
