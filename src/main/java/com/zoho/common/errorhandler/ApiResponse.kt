/*
 * Sealed API outcome: a typed payload on success, an error-screen data holder on failure, or a
 * network error carrying a connectivity flag.
 */
package com.zoho.common.errorhandler

import androidx.annotation.Keep

import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

sealed class ApiResponse<out T> {
    @Keep
    data class Success<out T>(val data: T) : ApiResponse<T>()
    @Keep
    data class Error(val error: ErrorScreenDataHolder) : ApiResponse<Nothing>()
    @Keep
    data class NetworkError(val networkConnected:Boolean=false) : ApiResponse<Nothing>()
}
