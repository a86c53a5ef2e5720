/*
 * Turns a deserialized list of status reports into eight dashboard entries, one per contract
 * status, each holding a count, chart color, label and icon argument. Callers run parseReports,
 * which first rebuilds every entry with a count of "0" through initContractTypes and then copies
 * in the counts found in the reports. The lateinit entry fields throw if they are read before
 * either method has run.
 */
package com.zoho.common.model

import app.resources.AppResources
import status.ContractStatus
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.common.R

/**
 * The reports list is filled from the "reports" JSON key and is the only input parseReports reads,
 * so an empty list leaves all eight counts at "0".
 */
@Keep
class ContractsStatusList(
        @SerializedName("reports")
        var reports: MutableList<ContractTypeLocalModel>) {

    lateinit var negotiatedContract: DashboardContractModel
    lateinit var signedContract: DashboardContractModel
    lateinit var activeContract: DashboardContractModel
    lateinit var draftContract: DashboardContractModel
    lateinit var approvedContract: DashboardContractModel
    lateinit var approvalPendingContract: DashboardContractModel
    lateinit var negotiationPendingContract: DashboardContractModel
    lateinit var signPendingContract: DashboardContractModel

    fun initContractTypes() {
        // Entries start at "0" so that a status missing from every report still shows zero; the
        // last argument is -1 for the five settled statuses and a drawable resource for the three
        // pending ones.
        negotiatedContract = DashboardContractModel(ContractStatus.NEGOTIATED, "0", AppResources.getColor(R.color.chart_color_4), AppResources.getString(R.string.status_negotiated), -1)
        signedContract = DashboardContractModel(ContractStatus.SIGNED, "0", AppResources.getColor(R.color.chart_color_7), AppResources.getString(R.string.status_signed), -1)
        activeContract = DashboardContractModel(ContractStatus.ACTIVE, "0", AppResources.getColor(R.color.chart_color_8), AppResources.getString(R.string.status_active), -1)
        draftContract = DashboardContractModel(ContractStatus.DRAFT, "0", AppResources.getColor(R.color.chart_color_5), AppResources.getString(R.string.status_draft), -1)
        approvedContract = DashboardContractModel(ContractStatus.APPROVED, "0", AppResources.getColor(R.color.chart_color_6), AppResources.getString(R.string.status_approved), -1)
        approvalPendingContract = DashboardContractModel(ContractStatus.APPROVAL_PENDING, "0", AppResources.getColor(R.color.chart_color_9), AppResources.getString(R.string.status_approval_pending), R.drawable.ic_track)
        negotiationPendingContract = DashboardContractModel(ContractStatus.NEGOTIATION_PENDING, "0", AppResources.getColor(R.color.chart_color_3), AppResources.getString(R.string.status_negotiation_pending), R.drawable.ic_edit)
        signPendingContract = DashboardContractModel(ContractStatus.SIGN_PENDING, "0", AppResources.getColor(R.color.chart_color_2), AppResources.getString(R.string.status_sign_pending), R.drawable.ic_sign)
    }

    fun parseReports() {
        // Recreating the entries here means a repeated call starts again from zero instead of
        // keeping counts from an earlier parse.
        initContractTypes()
        val reportSize = reports.size
        for (i in 0 until reportSize) {
            val contractCount = reports[i]
            // A report may carry only some statuses, and null fields are skipped so they leave the
            // current count alone. Later reports overwrite earlier ones rather than adding to
            // them: with reports [{negotiated 3}, {negotiated 5, active 2}] the result is
            // negotiated 5, active 2 and every other status "0".
            if (contractCount.negotiated != null) {
                negotiatedContract.count = contractCount.negotiated!!.count
            }

            if (contractCount.active != null) {
                activeContract.count = contractCount.active!!.count
            }

            if (contractCount.signed != null) {
                signedContract.count = contractCount.signed!!.count
            }

            if (contractCount.draft != null) {
                draftContract.count = contractCount.draft!!.count
            }

            if (contractCount.approved != null) {
                approvedContract.count = contractCount.approved!!.count
            }

            if (contractCount.approvalPending != null) {
                approvalPendingContract.count = contractCount.approvalPending!!.count
            }

            if (contractCount.negotiationPending != null) {
                negotiationPendingContract.count = contractCount.negotiationPending!!.count
            }

            if (contractCount.signPending != null) {
                signPendingContract.count = contractCount.signPending!!.count
            }
        }
    }
}
