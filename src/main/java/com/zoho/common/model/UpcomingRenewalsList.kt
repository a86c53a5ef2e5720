/*
 * Wraps the parsed "reports" list; parseReports must run before upcomingRenewalItem is read, or
 * the lateinit access throws.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import app.resources.AppResources
import com.google.gson.annotations.SerializedName

@Keep
data class UpcomingRenewalsList(
    @SerializedName("reports")
    var reports: List<UpcomingRenewalModel>
) {

    lateinit var upcomingRenewalItem: UpcomingRenewalModel

    fun parseReports() {
        // Only the first report is used, and an empty list throws here; that object is changed in
        // place, so reports[0] shows the new values too.
        upcomingRenewalItem = reports[0]
        // Replaces the model's default icon with a different drawable.
        upcomingRenewalItem.icon = R.drawable.icon_upcoming_renewal
        upcomingRenewalItem.title = AppResources.getString(R.string.contract_configs_first_title)
        upcomingRenewalItem.color = AppResources.getColor(R.color.tmColorGreen500)
    }
}
