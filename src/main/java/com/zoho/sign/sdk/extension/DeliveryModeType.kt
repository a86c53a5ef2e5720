/*
 * Pairs each delivery mode's string with a string resource ID for its display label.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep
import com.zoho.sign.sdk.R

@Keep
enum class DeliveryModeType(val modeType: String, val displayName: Int) {
    EMAIL("EMAIL", R.string.zs_email),
    EMAIL_SMS("EMAIL_SMS", R.string.zs_email_and_sms),
}
