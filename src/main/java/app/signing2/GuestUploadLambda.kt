/*
 * Uploads one file as a guest by turning the Uri into a multipart part named "file" and sending it
 * with the upload id, guest email and digest. On success it returns the server's message.
 */
package app.signing2

import android.content.Context
import android.net.Uri
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.orDefaultValue
import com.zoho.sign.sdk.network.NetworkProvider

/**
 * Upload a file as a guest user and return the server's message.
 */
internal suspend fun SignRepository.uploadGuestFile(
    fileUri: Uri,
    fileName: String,
    mimeType: String,
    ctx: Context,
    uploadId: String,
    guestEmail: String,
    digest: String
): String? {
    try {
        val parts = arrayListOf(resources.uriToPart(fileUri, fileName, mimeType, "file", ctx))
        val apiResult = NetworkProvider.getGuestApiService().printSignAsGuest(uploadId, guestEmail, digest, parts).await()
        val isSuccess = apiResult.isSuccessful && apiResult.body()?.status.getOrDefault("") == "success"
        // Success needs both a 2xx response and a body status of "success"; a successful response
        // without a body returns null.
        return if (isSuccess) {
            apiResult.body()?.let { it.message.getOrDefault("") }
        } else {
            val errMsg = apiResult.body()?.message.orDefaultValue(apiResult.message())
            val errCodeVal = apiResult.body()?.errorCode.nonZeroIntOrDefault(apiResult.code())
            // This exception is caught below and passed through constructSignSDKException a second
            // time.
            throw jsonUtil.constructSignSDKException(apiResult.errorBody(), errMsg, errCodeVal)
        }
    } catch (ex: Exception) {
        // Every failure, including the API error above, is wrapped again
        throw jsonUtil.constructSignSDKException(ex)
    }
}
