/*
 * Hosts the approval detail flow in Compose. onCreate copies approval identifiers and status
 * strings from the launching intent into fields and the view model, then sets up a navigation host
 * whose graph is built from this activity. Destination lambdas read viewModel and the approval
 * type fields from the activity, so those fields are filled before setContent runs.
 */
package com.zoho.contract.contractactivity.activity.approvals

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.approvals.ui.ApprovalsDetailBaseActivity
import app.approvals.ui.ApprovalsNavGraph
import app.contract.detail.ContractApprovalViewModel
import app.theme.AppTheme
import androidx.activity.result.contract.ActivityResultContracts

class ApprovalsDetailActivityScreen : ApprovalsDetailBaseActivity() {

    var amendmentId: String? = null
    var apiName: String? = null
    var approvalType: Int? = null
    var approvalTypeNumber: Int? = null
    var actionStatus: String? = null
    /**
     * viewModels() ties the view model to this activity, so every navigation destination shares
     * one instance and it outlives configuration changes.
     */
    val viewModel: ContractApprovalViewModel by viewModels()

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        amendmentId = intent?.getStringExtra("APPROVALCONTRACTAMENDMENTID")
        apiName = intent?.getStringExtra("APPROVALCONTRACTAPINAME")
        // A missing extra gives -1 rather than null, so these fields are null only if the intent
        // itself is null.
        approvalType = intent?.getIntExtra("APPROVALTYPE", -1)
        approvalTypeNumber = intent?.getIntExtra("APPROVALTYPENUMBER", -1)
        val approverName = intent?.getStringExtra("APPROVERNAME")
        val approverDelegatedName = intent?.getStringExtra("APPROVERDELEGATEDNAME")
        actionStatus = intent?.getStringExtra("APPROVERACTIONSTATUS")
        val approverActionTime = intent?.getStringExtra("APPROVERACTIONTIME")
        val approvalOwner = intent?.getStringExtra("OWNER")

        val openedAtLabel = getString(R.string.opened_at)
        val formatActionTimeLabel = actionStatus?.replace(openedAtLabel, "")?.trim()

        // Both ids are assigned before composition starts, so they are already set when
        // loadContractDetails is called inside the content.
        viewModel.contractId = apiName
        viewModel.requestId = amendmentId
        setContent {
            val selectedContract by viewModel.selectedContract.collectAsState()

            val navigator = rememberNavController()

            viewModel.loadContractDetails()

            AppTheme {
                NavHost(
                    navController = navigator,
                    startDestination = getString(R.string.APPROVALS_DETAIL_ROUTE),
                    builder = remember(this@ApprovalsDetailActivityScreen, navigator) {
                        // Keying remember on the activity and navigator keeps one graph builder
                        // across recompositions and rebuilds it only when either key changes.
                        ApprovalsNavGraph(navigator, this@ApprovalsDetailActivityScreen)
                    }
                )
            }
        }


    }



}
