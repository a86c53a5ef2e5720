package app.signing

import com.zoho.sign.sdk.extension.orDefault

/**
 * The response is dropped, so nothing is posted to networkState from this call.
 */
internal suspend fun PrintSignViewModel.checkDataCoroutine() {
    repository.checkData(
        dataHolder.requestId.orDefault(""), dataHolder.signerRole.orDefault("")
    )
}
