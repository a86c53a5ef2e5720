/*
 * Turns a callback that takes a signer and a string into a one-argument string callback by fixing
 * the signer; each string is passed through unchanged.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerStringCallback(
    val callback: (AddOrEditSignersList, String) -> Unit,
    val signer: AddOrEditSignersList
) : (String) -> Unit {

    override fun invoke(value: String) {
        this.callback.invoke(this.signer, value)
    }
}
