/*
 * On a true signal, shows a report dialog built from the contract detail's current type code, type
 * name, title and stage name; false or null does nothing.
 */
package app.contract.detail2

import androidx.lifecycle.Observer
import app.sheets.ReportDialog
import com.zoho.contract.activity.ContractDetailActivity

internal class ContractDetailSheetCallback2(
    private val activity: ContractDetailActivity,
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            // A new title observer tied to the activity's lifecycle is registered on each true
            // signal; the dialog below reads the title's current value directly.
            activity.viewModel.titleLiveData.observe(activity, Observer(TitleObserverCallback()))
            val contractType = activity.contractTypeCode
            val contractTypeName = activity.viewModel.contractLive.value?.contractType?.name
            val tabTitle = activity.viewModel.titleLiveData.value
            val oneTimeName = activity.viewModel.stageNameText.value
            val builder = ReportDialog(contractTypeName, tabTitle, oneTimeName, contractType)
            builder.show(activity.supportFragmentManager, builder.tag)
        }
    }
}
