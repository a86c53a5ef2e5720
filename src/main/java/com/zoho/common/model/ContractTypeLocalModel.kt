/*
 * Gson maps a JSON object of eight contract statuses onto this class, each holding a
 * ContractCountModel, and the hyphenated keys land on camelCase properties.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractTypeLocalModel(
    @SerializedName("negotiated") var negotiated: ContractCountModel,
    @SerializedName("active") var active: ContractCountModel,
    @SerializedName("draft") var draft: ContractCountModel,
    @SerializedName("approved") var approved: ContractCountModel,
    @SerializedName("signed") var signed: ContractCountModel,
    @SerializedName("approval-pending") var approvalPending: ContractCountModel,
    @SerializedName("negotiation-pending") var negotiationPending: ContractCountModel,
    @SerializedName("sign-pending") var signPending: ContractCountModel
)
