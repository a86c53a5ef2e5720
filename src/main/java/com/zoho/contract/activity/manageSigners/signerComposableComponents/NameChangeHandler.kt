package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * Handles name changes for a signer.
 *
 * @param selected The signer being edited.
 * @param onChange Callback triggered when the signer's data is updated.
 */
class NameChangeHandler(private val selected: AddOrEditSignersList, private val onChange: (AddOrEditSignersList) -> Unit): (String) -> Unit {

    override fun invoke(name: String) {

        // Names are capped at 255 characters, and longer input is cut rather than rejected. copy
        // leaves selected unchanged.
        val updated = selected.copy(name = name.take(255))
        onChange(updated)
    }
}
