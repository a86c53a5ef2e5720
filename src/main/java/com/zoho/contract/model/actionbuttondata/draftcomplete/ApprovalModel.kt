/*
 * Pairs nullable total and resolved integers, so either may be null.
 */
package com.zoho.contract.model.actionbuttondata.draftcomplete

import androidx.annotation.Keep

@Keep
data class ApprovalModel(val total:Int?,val resolved:Int?)
