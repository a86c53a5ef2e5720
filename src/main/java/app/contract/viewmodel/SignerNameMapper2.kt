/*
 * Maps a signer entry to the string form of its name, wherever a one-argument function is
 * expected.
 */
package app.contract.viewmodel

import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerNameMapper2 : Function1<AddOrEditSignersList, String> {
    override fun invoke(it: AddOrEditSignersList): String {
        return it.name.toString()
    }
}
