package com.zoho.contract.fragment.contractdetail.sendLetter

import B2.NavBackStackEntry
import B2.ScreenNavigator
import androidx.compose.runtime.Composable
import app.contract.sendletter.FinishActivityAction
import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterContent2

class SendLetterContent(
    private val state: ScreenNavigator,
    private val sendLetterInEmail: SendLetterInEmail,
    private val type: Int,
    private val contractName: String?,
    private val sequenceNumber: Int,
    private val amendmentId: String?,
    private val contractApiName: String?
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Reads the activity's own viewModel, so this screen shares its state rather than creating
        // a new one.
        val viewModel = sendLetterInEmail.viewModel
        SendLetterContent2(
            state,
            viewModel,
            type,
            contractName,
            sequenceNumber,
            amendmentId,
            contractApiName,
            FinishActivityAction(sendLetterInEmail)
        )
    }
}
