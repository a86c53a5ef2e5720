/*
 * Converts a signer list item to the string form of its name.
 */
package app.contract.viewmodel

import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerNameMapper3 : (AddOrEditSignersList) -> String {
    override fun invoke(item: AddOrEditSignersList): String =
        "${item.name}"
}
