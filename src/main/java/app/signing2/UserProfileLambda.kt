/*
 * Fetches the signed-in user's profile after the callback reports "success", then stores it
 * locally in two steps. The signature, initials and stamp images go through resources, keyed by
 * the client's user id, and the text fields go through the user DAO. The returned wrapper carries
 * only the server message, and any Exception leaves through jsonUtil.constructSignSDKException.
 */
package app.signing2

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.orDefaultValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.repository.ZSSDKResponseWrapper

/**
 * Fetch the authenticated user's profile from the API and persist it locally.
 */
internal suspend fun SignRepository.fetchUserProfile(): ZSSDKResponseWrapper<Nothing?>? {
    try {
        val authState = resources.awaitCallbackResult()
        if (authState != "success") {
            throw jsonUtil.constructSignSDKException(ZSSDKFailureException(stateVal = authState))
        }

        val service = NetworkProvider.getSignApiService()
        // Here the client callback's auth token is sent, not orgId().
        val token = resources.getClientCallback().fetchAuthToken()

        val apiResult = service.getUserProfile(token).await()

        val isSuccess = apiResult.isSuccessful && apiResult.body()?.status.getOrDefault("") == "success"
        return if (isSuccess) {
            apiResult.body()?.let {
                // A success body without userProfile throws NullPointerException here, which the
                // catch below wraps like any other failure.
                val profile = it.userProfile!!
                resources.saveSignatureImages(
                    signatureImage = profile.signature,
                    initialsImage = profile.initial,
                    stampImage = profile.stamp,
                    encoded = resources.getClientCallback().getUserId()
                )
                // Runs only after the images are saved; if that call throws, the database row is
                // left unchanged.
                database.userDao().updateUserProfile(
                    profile.email,
                    profile.firstName,
                    profile.lastName,
                    profile.jobTitle,
                    profile.company,
                    profile.dateFormat,
                    profile.timeZone,
                    "")
                ZSSDKResponseWrapper(it.message.getOrDefault(""), null)
            }
        } else {
            // On an error response with no error body, this throws NullPointerException before the
            // message and code are read, and the catch wraps that instead.
            val errorBody = apiResult.errorBody()!!
            val errMsg = apiResult.body()?.message.orDefaultValue(apiResult.message())
            val errCodeVal = apiResult.body()?.errorCode.nonZeroIntOrDefault(apiResult.code())
            throw jsonUtil.constructSignSDKException(errorBody, errMsg, errCodeVal)
        }
    } catch (ex: Exception) {
        // Every failure, including the ones thrown above, is wrapped again
        throw jsonUtil.constructSignSDKException(ex)
    }
}
