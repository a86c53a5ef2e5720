/*
 * Gson model holding a contract's amendments, read from the JSON "amendments" array.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ApprovalContractModel(@SerializedName("amendments") var amendmentList: MutableList<AmendmentModel>) {
}
