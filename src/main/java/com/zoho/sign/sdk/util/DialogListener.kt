/*
 * Holds a dialog's outcome: a positive-click flag and a request code that defaults to -1.
 */
package com.zoho.sign.sdk.util

import androidx.annotation.Keep

@Keep
data class DialogListener(val isPositiveClicked: Boolean, var requestCode: Int = -1)
