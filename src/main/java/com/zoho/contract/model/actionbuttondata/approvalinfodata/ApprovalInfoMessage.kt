/*
 * Carries one nullable workflowExists flag, so null stays distinct from false.
 */
package com.zoho.contract.model.actionbuttondata.approvalinfodata

import androidx.annotation.Keep

@Keep
data class ApprovalInfoMessage (
    val workflowExists: Boolean?)
