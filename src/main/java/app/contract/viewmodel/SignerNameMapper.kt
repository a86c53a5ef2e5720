/*
 * Maps a signer to its name as text, for use as a function.
 */
package app.contract.viewmodel

import com.zoho.contract.viewmodel.AddOrEditSignersList

internal class SignerNameMapper : (AddOrEditSignersList) -> String {
    override fun invoke(signer: AddOrEditSignersList): String = signer.name.toString()
}
