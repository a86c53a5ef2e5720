/*
 * Pairs a message string with a typed payload and exposes both through plain getters.
 */
package com.zoho.sign.sdk.repository

import androidx.annotation.Keep

@Keep
data class ZSSDKResponseWrapper<T>(private val message: String, private val data: T) {
    fun getMessage(): String = message

    fun getData(): T = data
}
