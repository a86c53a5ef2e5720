/*
 * Carries an error code, an optional message, and flags that ask for logout or toast display.
 */
package com.zoho.sign.sdk.exception

import androidx.annotation.Keep

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.util.SignUtils2

@Keep
data class ZSSDKFailureException(val errorCode:Int = -1, private val errorMessage: String? = null, val haveToLogout: Boolean = false, val showAsToast : Boolean = false): Exception() {


    /**
     * The stored message wins over specificMessage. When both are null, a generic localized string
     * is read through the SDK's application context.
     */
    fun getErrorMessage(specificMessage: String? = null): String {
        return errorMessage ?: specificMessage ?: SignUtils2.getInstance().applicationContext.getString(
            R.string.pdfnb_error_generic
        )
    }
}
