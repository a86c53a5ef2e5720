package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * Handles email changes for a signer.
 *
 * @param selected The signer being edited.
 * @param onChange Callback triggered when the email is updated.
 */
class EmailChangeHandler(private val selected: AddOrEditSignersList, private val onChange: (AddOrEditSignersList) -> Unit): (String) -> Unit {

    override fun invoke(email: String) {

        // The email is stored exactly as typed, with no trimming or format check. copy leaves
        // selected unchanged.
        val updated = selected.copy(emailId = email)
        onChange(updated)
    }
}
