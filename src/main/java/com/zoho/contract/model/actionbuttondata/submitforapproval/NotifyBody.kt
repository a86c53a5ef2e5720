/*
 * Wraps one nullable Boolean notify value, so it may be true, false or absent.
 */
package com.zoho.contract.model.actionbuttondata.submitforapproval

import androidx.annotation.Keep

@Keep
data class NotifyBody(val notify : Boolean?)
