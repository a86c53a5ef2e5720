/*
 * Hosts the send-letter flow. It reads contract details from the launching intent, starts a
 * SubmitApprovalCoroutine in the view model's scope, and then composes the navigation host inside
 * the app theme. While it runs, the composition watches the view model's error message and closes
 * the activity with a result code once the message reports success or failure.
 */
package com.zoho.contract.fragment.contractdetail.sendLetter

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.navigation.compose.rememberNavController
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.contract.sendletter.SendLetterBaseActivity
import app.contract.viewmodel.DraftViewModel
import app.contract.viewmodel.SubmitApprovalCoroutine
import app.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Shares one DraftViewModel with SendLetterContent and RecipientListLambda, which all read it
 * through this activity.
 */
class SendLetterInEmail : SendLetterBaseActivity() {
    val viewModel: DraftViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cpApiName = intent.getStringExtra("CPAPINAME")
        val type = intent.getIntExtra("type", 0)
        val contractName = intent.getStringExtra("CONTRACT NAME")
        val sequenceNumber = intent.getIntExtra("SEQUENCENUMBER", 0)
        val contractApiName = intent.getStringExtra("CONTRACT API NAME")
        val amendmentId = intent.getStringExtra("AMENDMENT ID")
        val viewModel = viewModel
        // The flag is set before the coroutine is launched and before the first composition, so
        // both already see it as true.
        viewModel.saving.value = true
        viewModel.viewModelScope.launch {
            // Missing extras become empty strings, so the coroutine always gets non-null
            // identifiers.
            SubmitApprovalCoroutine(viewModel, contractApiName.orEmpty(), amendmentId.orEmpty(), cpApiName.orEmpty())()
        }
        enableEdgeToEdge()
        setContent {
            // These assignments are inside the composition, so they run again each time this
            // content recomposes.
            viewModel.selectedTabIndex.value = type
            viewModel.searchText.value =
                when (type) {
                    // For example, type 3 with contractName "Lease" gives "Renewal of the Lease".
                    2 -> "Amendment of the $contractName"
                    3 -> "Renewal of the $contractName"
                    4 -> "Extension of the $contractName"
                    else -> ""
                }
            // collectAsState makes this content recompose each time the message changes, and that
            // is what drives the checks below. A null message counts as empty, so it matches
            // neither branch.
            val message = viewModel.errorMessage.collectAsState().value.orEmpty()
            // Result codes tell the caller which kind of letter was sent
            if (message.contains("success")) {
                when (type) {
                    // A type outside 2 to 4 finishes here without setting a result.
                    2 -> setResult(100)
                    3 -> setResult(101)
                    4 -> setResult(102)
                }
                finish()
            } else if (message.contains("fail")) {
                setResult(103)
                finish()
            }
            val state = rememberNavController()
            AppTheme(false, false) {
                SendLetterNavHost(
                    state,
                    this@SendLetterInEmail,
                    type,
                    contractName,
                    sequenceNumber,
                    contractApiName,
                    amendmentId
                )
            }
        }
    }
}
