/*
 * On a true signal, opens an error-report fragment with the report-a-problem label, the contract
 * type code and name, the current title and the stage name; false or null does nothing.
 */
package app.contract.detail2

import app.contract.ui.ErrorScreenFragment
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

internal class ContractDetailDialogCallback(
    private val activity: ContractDetailActivity,
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            val screen = activity.getString(R.string.report_a_problem)
            val contractType = activity.contractTypeCode
            // The safe-call chain gives null while no contract has been loaded.
            val contractTypeName = activity.viewModel.contractLive.value?.contractType?.name
            val tabTitle = activity.viewModel.titleLiveData.value
            val oneTimeName = activity.viewModel.stageNameText.value
            val errorFragment = ErrorScreenFragment(screen, contractTypeName, tabTitle, oneTimeName, contractType)
            errorFragment.show(activity.supportFragmentManager, errorFragment.tag)
        }
    }
}
