/*
 * Turns onSubmit into a (String) -> Unit by fixing its first argument to the stored
 * AddOrEditSignersList; each name is forwarded unchanged.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerNameSubmitter(
    private val onSubmit: (AddOrEditSignersList, String) -> Unit,
    private val viewModel: AddOrEditSignersList
) : (String) -> Unit {
    override fun invoke(name: String) {
        onSubmit(viewModel, name)
    }
}
