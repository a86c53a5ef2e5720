/*
 * Carries a list of Action entries, each bundling its Stage and an optional message.
 */
package com.zoho.contract.model.actionbuttondata.submitforapproval

import androidx.annotation.Keep

@Keep
data class SubmitForApprovalResponse(
    val action: List<Action>
)
