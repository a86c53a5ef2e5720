/*
 * Creates a folder with the given name on the signing service and caches it locally. invoke waits
 * for the owner's callback helper to report "success", then posts the name with the owner's
 * organisation id. On success it stores the returned folder in the folder table and returns it
 * with the server message. Any other outcome ends in an exception built by the owner's JSON
 * utility.
 */
package app.signing2

import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.orDefaultValue
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.datatransferobject.asDatabaseModel
import com.zoho.sign.sdk.network.datatransferobject.asDomainModel
import com.zoho.sign.sdk.network.datatransferobject.postparam.AddFolderPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.repository.ZSSDKResponseWrapper

class AddFolderLambda(
    private val owner: SignRepository,
    private val folderName: String,
) {
    suspend operator fun invoke(): ZSSDKResponseWrapper<DomainRequestFolder?>? {
        try {
            // Suspends until the callback helper reports; any value other than "success" becomes
            // the error message of the thrown failure.
            val tokenResult = owner.callbackHelper.awaitCallbackResult()
            if (tokenResult != "success") {
                throw owner.jsonUtil.constructSignSDKException(
                    ZSSDKFailureException(errorMessage = tokenResult)
                )
            }

            val post = AddFolderPostParamProvider.getPostParams(folderName = folderName)
            val networkResponse = NetworkProvider.getSignApiService().createFolder(
                post,
                owner.orgId()
            ).await()

            // Both an HTTP success code and a body status of "success" are required; a missing
            // body or status compares as "" and takes the error branch.
            if (networkResponse.isSuccessful && networkResponse.body()?.status.getOrDefault("") == "success") {
                val response = networkResponse.body()
                if (response != null) {
                    // The folder is written to the database before the wrapper is returned.
                    owner.database.folderDao().insertFolders(response.asDatabaseModel())
                    return ZSSDKResponseWrapper(
                        message = response.message.getOrDefault(""),
                        data = response.folder.asDomainModel()
                    )
                }
            } else {
                // The error code is the body's errorCode, with the HTTP status code as the
                // fallback value.
                throw owner.jsonUtil.constructSignSDKException(
                    networkResponse.errorBody(),
                    networkResponse.body()?.message.orDefaultValue(networkResponse.message()),
                    networkResponse.body()?.errorCode.nonZeroIntOrDefault(networkResponse.code())
                )
            }
        } catch (e: Exception) {
            // Every failure, including the ones thrown above, is wrapped into an SDK exception
            throw owner.jsonUtil.constructSignSDKException(e)
        }
        return null
    }
}
