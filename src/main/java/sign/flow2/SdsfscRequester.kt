/*
 * Sends a typed request for a record through AuthRepository, picks the type string from an integer
 * code, and routes the ApiResponse to one of three callbacks. The dependency field holds whatever
 * object the chosen constructor received, and context() and sendSdsfscRequest each cast it to the
 * type they need.
 */
package sign.flow2

import android.content.Context
import app.auth5.AuthRepository
import com.zoho.common.errorhandler.ApiResponse
import provider.ContextProvider

class SdsfscRequester : ContextProvider {
    // Holds either a Context or the AuthRepository, depending on the constructor used.
    val dependency: Any

    constructor(context: Context) {
        dependency = context
    }

    constructor(apiRepo: AuthRepository) {
        dependency = apiRepo
    }

    override fun context(): Any = dependency as Context

    suspend fun sendSdsfscRequest(
        userId: String,
        recordId: String,
        sdsfcType: Int?,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        // Codes 1, 2 and 3 pick fixed strings; a null code or any other number falls through to
        // EXTENSION_SDSFSC.
        val value = when (sdsfcType) {
            1 -> "ORGINAL_SDSFSC"
            2 -> "AMENDMENT_SDSFSC"
            3 -> "RENEWAL_SDSFSC"
            else -> "EXTENSION_SDSFSC"
        }
        val response = (dependency as AuthRepository).fetchWithToken(userId, recordId, value)
        when (response) {
            is ApiResponse.Error -> onError()
            is ApiResponse.NetworkError -> onNetworkError()
            is ApiResponse.Success -> onSuccess()
        }
    }
}
