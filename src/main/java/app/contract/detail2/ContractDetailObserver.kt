package app.contract.detail2

import android.content.Context
import androidx.lifecycle.Observer
import com.zoho.contract.activity.ContractDetailActivity

/**
 * kind picks the behaviour. With 0, arg is the type code and payload a Boolean?.
 */
class ContractDetailObserver(private val context: Context, private val payload: Any?, private val kind: Int): (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null type code returns before anything is stored or observed.
                val value = arg as Int? ?: return
                val activity = context as ContractDetailActivity
                activity.contractTypeCode = value
                activity.viewModel.resetFlag.observe(activity, Observer(ValueUpdateAction(activity, payload as Boolean?)))
            }
        }
    } }
