/*
 * The four phases a call can report through NetworkState.status.
 */
package com.zoho.sign.sdk.network

import androidx.annotation.Keep

@Keep
enum class NetworkStatus {
    LOADING,
    SUCCESS,
    FAILED,
    NO_INTERNET
}
