/*
 * Starts a payment for the payment field held in the view model's data holder and reports the
 * outcome through its network state. Invoke awaits initiatePayment and then posts a success or
 * error value tagged with requestId.
 */
package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

/**
 * Starts the payment for the current payment field and publishes the
 * outcome to the view model's network state under [requestId].
 */
internal class FieldValueLambda(
    private val repository: PrintSignViewModel,
    private val requestId: String,
) {
    suspend operator fun invoke() {
        val response = repository.repository.initiatePayment(
            documentIAM = repository.dataHolder.requestId.getOrDefault(""),
            signerRole = repository.dataHolder.signerRole.getOrDefault(""),
            fieldId = repository.dataHolder.paymentDetails.fieldId
        )
        // Success forwards response.data along with the message, so observers of requestId can
        // read the payment result.
        when (response) {
            is Success -> repository.networkState.postValue(NetworkState.success(
                response.message,
                apiName = requestId,
                data = response.data
            ))
            is Failure -> repository.networkState.postValue(NetworkState.error(
                response.e,
                apiName = requestId
            ))
        }
    }
}
