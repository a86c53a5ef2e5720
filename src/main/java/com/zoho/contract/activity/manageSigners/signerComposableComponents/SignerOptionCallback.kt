/*
 * Binds a fixed signer to onOptionSelected, so a caller passing only the chosen option string
 * reaches the two-argument callback.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerOptionCallback(
    val onOptionSelected: (AddOrEditSignersList, String) -> Unit,
    val signer: AddOrEditSignersList
) : (String) -> Unit {
    override fun invoke(selectedOption: String) = onOptionSelected(signer, selectedOption)
}
