/*
 * Adapts a result callback for DomainUser lookups into two plain lambdas, so callers only react to
 * success or failure.
 */
package sign.flow2

import callbacks.ResultCallback
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.domainmodel.DomainUser

class DomainUserCallback(private val onFailure: () -> Unit,
                         private val onSuccess: () -> Unit) : ResultCallback<DomainUser?> {
    /**
     * The user result and message are ignored, so a null result still counts as success.
     */
    override fun onSuccess(result: DomainUser?, message: String) {
        onSuccess.invoke()
    }

    override fun onError(exception: ZSSDKFailureException) { onFailure.invoke() }
    override fun onLoading(loadingMessage: String) { }
}
