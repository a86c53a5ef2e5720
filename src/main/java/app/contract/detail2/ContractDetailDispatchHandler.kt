package app.contract.detail2

import android.widget.Toast
import com.zoho.contract.activity.ContractDetailActivity
import app.contract.view.EventDateFragment

class ContractDetailDispatchHandler(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    /**
     * kind 0 needs a Boolean and a ContractDetailActivity; other kinds need a String? and an
     * EventDateFragment, and a null message shows nothing.
     */
    override fun invoke(it: Any?) { when (kind) {
        0 -> { if (it as Boolean) (target as ContractDetailActivity).showTerminationDetail() }
        else -> { (it as String?)?.let { message -> Toast.makeText((target as EventDateFragment).requireContext().applicationContext, message, Toast.LENGTH_LONG).show() } }
    } }
}
