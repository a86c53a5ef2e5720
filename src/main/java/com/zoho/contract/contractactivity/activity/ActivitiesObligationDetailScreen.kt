/*
 * Activity that copies the obligation name, contract name, pending-page flag and active obligation
 * value from its launch intent into public fields, then composes ObligationDetailContent with
 * itself as the argument. The composables read those fields and the shared viewModel, so the
 * fields are set before setContent.
 */
package com.zoho.contract.contractactivity.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.contract.detail.RecurringViewModel
import app.contract.ui5.ObligationDetailActivityBase
import app.theme.AppTheme

class ActivitiesObligationDetailScreen : ObligationDetailActivityBase() {

    var obligationApiName: String? = null
    var contractApiName: String? = null
    var isPendingPage: Boolean? = null

    var activeObligation: Int? = null
    val viewModel: RecurringViewModel by viewModels()


    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        obligationApiName = intent?.getStringExtra("OBLIGATIONAPINAME")
        contractApiName = intent?.getStringExtra("CONTRACTAPINAME")
        // Absent extras fall back to false and 0, so these fields stay null only when intent
        // itself is null.
        isPendingPage = intent?.getBooleanExtra("ISPENDINGPAGEKEY",false)
        activeObligation = intent?.getIntExtra("ISACTIVEOBLIGATION",0)


        setContent {
            AppTheme(false) {
                ObligationDetailContent(this)
            }
        }
    }

}
