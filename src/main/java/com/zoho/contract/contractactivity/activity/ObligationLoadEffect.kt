/*
 * Loads the contract by name, then the obligation: loadObligation runs only when isPendingPage is
 * exactly true, and refreshObligation runs otherwise. A null name skips its load. Finally the view
 * model's editable flag is cleared.
 */
package com.zoho.contract.contractactivity.activity

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ObligationLoadEffect(obligationDetailScreen: ActivitiesObligationDetailScreen){
    obligationDetailScreen.contractApiName?.let { obligationDetailScreen.viewModel.loadContract(it) }

    if(obligationDetailScreen.isPendingPage == true){
        obligationDetailScreen.obligationApiName?.let { obligationDetailScreen.viewModel.loadObligation(it) }
    }else{
        obligationDetailScreen.obligationApiName?.let { obligationDetailScreen.viewModel.refreshObligation(it) }
    }
    obligationDetailScreen.viewModel.isEditable.value = false

}
