package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * kind 0 moves a signer from target to source. Arguments that do not match the kind fail their
 * casts with ClassCastException.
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
        }
    }
}
