package callbacks

import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * How a sign SDK call reports back: onLoading when it starts, then onSuccess with the data and the
 * server's message, or onError with the failure.
 */
interface ResultCallback<T> {

    fun onLoading(loadingMessage: String = "")

    fun onSuccess(result: T?, message: String)

    fun onError(exception: ZSSDKFailureException)
}
