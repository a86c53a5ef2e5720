/*
 * Shows the main send-letter screen for one navigation destination. It passes in the navigation
 * controller, the activity's shared DraftViewModel and the contract values the activity read from
 * its intent.
 */
package com.zoho.contract.fragment.contractdetail.sendLetter

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import app.contract.sendletter.FinishActivityAction
import app.contract.sendletter.SendLetterScreen

class SendLetterContent(
    private val state: NavHostController,
    private val sendLetterInEmail: SendLetterInEmail,
    private val type: Int,
    private val contractName: String?,
    private val sequenceNumber: Int,
    private val amendmentId: String?,
    private val contractApiName: String?
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val viewModel = sendLetterInEmail.viewModel
        // The last argument is a bound reference to invoke on a FinishActivityAction made for this
        // activity, so the screen can end the activity through a plain function.
        SendLetterScreen(
            state,
            viewModel,
            type,
            contractName,
            sequenceNumber,
            amendmentId,
            contractApiName,
            FinishActivityAction(sendLetterInEmail)::invoke
        )
    }
}
