/*
 * Holds the renewal count parsed from the "contracts" key, plus a display type, title, icon and
 * color whose defaults come from app resources.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import app.resources.AppResources
import com.google.gson.annotations.SerializedName

@Keep
data class UpcomingRenewalModel(
    @SerializedName("contracts")
    var upcomingRenewalContract: ContractCountModel,
    var type: String = "upcomingRenewals",
    var title: String = AppResources.getString(R.string.contract_configs_first_title),
    var icon: Int = R.drawable.ic_upcoming_renewal,
    var color: Int = AppResources.getColor(R.color.tmColorGreen500)
)
