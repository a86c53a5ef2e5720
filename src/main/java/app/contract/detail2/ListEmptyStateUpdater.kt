/*
 * For kind 0, attaches a MultiActionClickListener to the empty-state action of a
 * ContractDetailActivity each time a value arrives; other kinds do nothing.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractDetailActivity
import app.editor.listeners.MultiActionClickListener

class ListEmptyStateUpdater(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    /**
     * kind 0 takes a Boolean? and a ContractDetailActivity.
     */
    override fun invoke(it: Any?) { when (kind) {
        // The value, which may be null, is passed on together with code 1 and the activity.
        0 -> { (target as ContractDetailActivity).dataBinding.emptyStateAction.setOnClickListener(MultiActionClickListener(1, it as Boolean?, target)) }
    } }
}
