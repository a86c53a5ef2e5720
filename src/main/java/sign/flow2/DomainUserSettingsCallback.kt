/*
 * Adapts a result callback for DomainUserSettings requests into two lambdas; its constructor takes
 * success first, while DomainUserCallback takes failure first.
 */
package sign.flow2

import callbacks.ResultCallback
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings

class DomainUserSettingsCallback(private val onSuccess: () -> Unit,
                                 private val onFailure: () -> Unit)
    : ResultCallback<DomainUserSettings?> {
    /**
     * A null settings result still runs onSuccess, and the message is dropped.
     */
    override fun onSuccess(result: DomainUserSettings?, message: String) { onSuccess.invoke() }
    override fun onError(exception: ZSSDKFailureException) { onFailure.invoke() }
    override fun onLoading(loadingMessage: String) { }
}
