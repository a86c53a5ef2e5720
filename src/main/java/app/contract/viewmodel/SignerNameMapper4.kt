/*
 * Maps an AddOrEditSignersList entry to the string form of its name.
 */
package app.contract.viewmodel

import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerNameMapper4 : Function1<AddOrEditSignersList, String> {
    override fun invoke(signer: AddOrEditSignersList): String = signer.name.toString()
}
