/*
 * Holds one lastUpdate Long, zero by default, kept from code shrinking.
 */
package com.zoho.contract.viewmodel

import androidx.annotation.Keep

@Keep
data class ValidationState(val lastUpdate: Long = 0L)
