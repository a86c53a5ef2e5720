/*
 * Describes the state of one network call for observers: a status plus an optional error code,
 * message, failure exception, payload and the name of the call. The companion holds shared
 * constants for plain states and factory functions that fill only the fields each status uses,
 * turning a null message into an empty one.
 */
package com.zoho.sign.sdk.network

import androidx.annotation.Keep
import com.zoho.sign.sdk.exception.ZSSDKFailureException

@Keep
data class NetworkState(
    val status: NetworkStatus,
    val errorCode:Int = -1,
    val message: String = "",
    val signSDKException:ZSSDKFailureException = ZSSDKFailureException(),
    val data:Any? = null,
    val apiName: String = ""
) {
    
    companion object {
        /**
         * These shared states have an empty apiName, so they suit only observers that do not need
         * to tell calls apart.
         */
        val LOADED = NetworkState(NetworkStatus.SUCCESS)
        val LOADING = NetworkState(NetworkStatus.LOADING)
        val NO_INTERNET = NetworkState(NetworkStatus.NO_INTERNET)

        /** A null message counts as empty; key, where a caller names the call by it, is the apiName. */
        fun loading(message: String? = "",apiName: String = "", key: String = apiName): NetworkState {
            return NetworkState(NetworkStatus.LOADING, message = message ?: "", apiName = key)
        }

        /**
         * errorCode stays -1 and message stays empty, so failure details travel only in
         * signSDKException.
         */
        fun error(signSDKException:ZSSDKFailureException, apiName: String = "",data:Any? = null):NetworkState{
            return NetworkState(status = NetworkStatus.FAILED, signSDKException = signSDKException, data = data, apiName = apiName)
        }
        fun success(message: String? = "", apiName: String = "",data:Any? = null):NetworkState{
            return NetworkState(status = NetworkStatus.SUCCESS, message = message ?: "", data = data, apiName = apiName)
        }

        fun noNetwork(apiName: String):NetworkState{
            return NetworkState(NetworkStatus.NO_INTERNET,apiName = apiName)
        }
    }
}
