package app.signing

import com.zoho.sign.sdk.extension.getOrDefault
import kotlinx.coroutines.CoroutineScope

/**
 * The response is dropped, so nothing is posted to networkState from this call.
 */
internal suspend fun PrintSignViewModel.checkDataCoroutine() {
    repository.checkData(
        dataHolder.requestId.getOrDefault(""), dataHolder.signerRole.getOrDefault("")
    )
}

/** The final data check the editor's submit launches as its block (ZSSDKEditorActivity.onSubmit). */
internal class CheckDataCoroutine(private val viewModel: PrintSignViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkDataCoroutine()
}
