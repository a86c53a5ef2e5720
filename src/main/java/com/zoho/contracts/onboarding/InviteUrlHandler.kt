package com.zoho.contracts.onboarding

import android.os.Bundle

class InviteUrlHandler(
    private val inviteUrl: String?,
    private val activity: CreateOrJoinOrganizationActivityRevamp
) {
    suspend fun handle() {
        // Skips null and the literal text "null" in any letter case, e.g. "NULL". Extras are
        // cleared once createDomain has started the join.
        if (inviteUrl != null && !inviteUrl.equals("null", ignoreCase = true)) {
            activity.viewModel.createDomain(inviteUrl)
            activity.intent.replaceExtras(Bundle())
            activity.intent.extras?.keySet()?.forEach {
                activity.intent.removeExtra(it)
            }
            activity.intentExtras = null
        }
    }
}
