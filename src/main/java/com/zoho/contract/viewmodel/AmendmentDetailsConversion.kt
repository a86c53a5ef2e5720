/*
 * Parses the bundle's JSON amendment list into labelled spinner items and writes them into the
 * view model's workflowSpinnerItems. After each item is added, the whole list is rebuilt from the
 * items gathered so far. The first time the rebuilt list holds more than one entry, the view model
 * is marked ready and LoadContractAndObligationsJob is launched in viewModelScope. The ready flag
 * keeps that launch from repeating within the loop and on later calls.
 */
package com.zoho.contract.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ApprovalViewModel
import app.contract.viewmodel.LoadContractAndObligationsJob
import app.resources.AppResources
import com.zoho.common.model.spinnerdataclass.SpinnerItem
import com.zoho.contract.model.contractdetail.Amendment
import json.JsonParser
import kotlinx.coroutines.launch
import utils.moveSpinnerItemToTop

class AmendmentDetailsConversion(
    private val bundle: Bundle,
    private val viewModel: ApprovalViewModel
) {
    // Builds the amendment spinner entries from the JSON list stored in the bundle.
    fun convert() {
        val jsonStringAmendments = bundle.getString("arrayListOfAmendmentsResultKey")
        val amendmentDetails =
            JsonParser.fromJson<ArrayList<Amendment>>(
                jsonStringAmendments,
                AmendmentListType().type
            )
        // An absent, empty or single-element list changes nothing in the view model, including
        // showPermissionPrompt.
        if (amendmentDetails != null && amendmentDetails.size > 1) {
            viewModel.showPermissionPrompt.setValue(true)
            val items: MutableList<SpinnerItem> = mutableListOf()
            for (i in 0 until amendmentDetails.size) {
                // Type 1 gets a plain label; types 2 to 4 append " #" and sequenceNumber, so
                // sequence 3 gives "<label> #3". Types 3 and 4 with docSource 5, and any other
                // type, yield null and are skipped.
                val lItem: SpinnerItem? = when (amendmentDetails[i].type) {
                    1 -> SpinnerItem(
                        AppResources.getString(2131953006),
                        amendmentDetails[i].id
                    )
                    2 -> SpinnerItem(
                        AppResources.getString(2131951708) + " #" + amendmentDetails[i].sequenceNumber,
                        amendmentDetails[i].id
                    )
                    3 -> if (amendmentDetails[i].docSource != 5)
                        SpinnerItem(
                            AppResources.getString(2131953131) + " #" + amendmentDetails[i].sequenceNumber,
                            amendmentDetails[i].id
                        )
                    else
                        null
                    4 -> if (amendmentDetails[i].docSource != 5)
                        SpinnerItem(
                            AppResources.getString(2131952462) + " #" + amendmentDetails[i].sequenceNumber,
                            amendmentDetails[i].id
                        )
                    else
                        null
                    else -> null
                }
                if (lItem != null) {
                    items.add(lItem)
                    // Clearing and then adding everything back replaces the shared list with all
                    // items so far, reordered by moveSpinnerItemToTop.
                    val spinnerItems = viewModel.workflowSpinnerItems
                        .also { it.clear() }
                        .apply { addAll(items.moveSpinnerItemToTop()) }
                    // With two qualifying amendments, the first pass sees size 1 and skips this
                    // block; the second sees size 2 and launches the job once.
                    if(!viewModel.ready && spinnerItems.size>1){
                        viewModel.ready = true
                        viewModel.titleImageRes.setIntValue(1)
                        viewModel.viewModelScope.launch(
                            block = LoadContractAndObligationsJob(viewModel)
                        )
                    }
                }
            }
        }
    }
}
