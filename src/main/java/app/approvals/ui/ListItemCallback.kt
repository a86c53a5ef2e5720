/*
 * Packs three unrelated callbacks into one class and picks among them by an integer kind fixed at
 * construction. The argument and the target are cast to whatever that kind expects. The first
 * constructor takes any kind plus a state holder. The second always sets kind 2 and keeps only the
 * activity. Callers must pass an argument of the right type, because each branch casts without
 * checking and a mismatch throws ClassCastException.
 */
package app.approvals.ui

import androidx.compose.runtime.MutableState
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.contractactivity.model.delegationuserlist.User
import com.zoho.contract.model.contractdetail.Contract
import com.zoho.contract.model.contractdetail.ContractType
import app.contract.viewmodel.ContractViewModel2
import app.dialog.ConfirmDialogFragment

/**
 * Kind 0 returns the id of the user at an index, kind 1 stores a text value,
 * any other kind shows the contract dialog when invoked with true.
 */
class ListItemCallback : (Any?) -> Any? {

    private val kind: Int
    private val target: Any

    constructor(kind: Int, target: MutableState<*>) {
        this.kind = kind
        this.target = target
    }

    constructor(viewModel: ContractViewModel2, activity: ContractDetailActivity) {
        this.kind = 2
        this.target = activity
    }

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0 an index outside the list throws; the lazy list only asks for indices
                // below its count.
                val index = p as Int
                val state = target as MutableState<List<User>>
                return state.value[index].id
            }
            1 -> {
                val text = p as String
                val state = target as MutableState<String>
                state.value = text
                return Unit
            }
            else -> {
                val show = p as Boolean
                val activity = target as ContractDetailActivity
                if (show) {
                    // A missing contract or type leaves the name null, and the null name is still
                    // passed to the dialog.
                    val contract: Contract? = activity.viewModel.contractLive.getValue()
                    var type: ContractType? = null
                    if (contract != null) {
                        type = contract.contractType
                    }
                    val name: String? = type?.name
                    val stageName: String? = activity.viewModel.stageNameLive.getValue()
                    val stageText: String? = activity.viewModel.stageNameText.getValue()
                    val dialog = ConfirmDialogFragment(name)
                    dialog.show(activity.getSupportFragmentManager(), dialog.getTag())
                }
                return Unit
            }
        }
    }
}
