package com.zoho.contract.activity.manageSigners.signerComposableComponents

import app.ui.calendar.DayRangeCalendarListener
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.view.ContractOpenHandler2
import app.contract.view.SignerFragment

/**
 * kind 0 moves a signer from target to source. Any other kind starts observing results. Arguments
 * that do not match the kind fail their casts with ClassCastException.
 */
class UserMoveOrObserveHandler(
    private val kind: Int,
    private val target: Any,
    private val source: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val user = value as AddOrEditSignersList
                @Suppress("UNCHECKED_CAST")
                val selected = target as MutableList<AddOrEditSignersList>
                @Suppress("UNCHECKED_CAST")
                val left = source as MutableList<AddOrEditSignersList>
                // add runs even when remove finds nothing, so a user absent from selected is still
                // appended to left.
                selected.remove(user)
                left.add(user)
            }
            else -> {
                // Only a Boolean true acts; null, false or other values do nothing.
                if (value == true) {
                    val listener = target as DayRangeCalendarListener
                    listener.statusFlag.value = false
                    val data = listener.resultData
                    val signerFragment = source as SignerFragment
                    // The observer is bound to the fragment's view lifecycle and stops when the
                    // view is destroyed. viewLifecycleOwner throws if the fragment has no view.
                    data.observe(
                        signerFragment.viewLifecycleOwner,
                        SignerFragment.FunctionObserver(ContractOpenHandler2(
                            signerFragment,
                            listener
                        ))
                    )
                }
            }
        }
    }
}
