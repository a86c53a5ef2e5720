/*
 * Sealed API outcome like ApiResponse, except failures carry ErrorDetails; NetworkError records
 * connectivity, false when not given.
 */
package com.zoho.common.errorhandler

import androidx.annotation.Keep

import com.zoho.common.model.errorscreen.ErrorDetails

sealed class ApiResult<out T> {

    @Keep
    data class Success<out T>(val data: T) : ApiResult<T>()

    @Keep
    data class Error(val error: ErrorDetails) : ApiResult<Nothing>()

    @Keep
    data class NetworkError(val networkConnected: Boolean = false) : ApiResult<Nothing>()
}
