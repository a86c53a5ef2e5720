/*
 * Turns a position-based click into a call to owner with the item at that position, returning
 * whatever owner returns.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class SignerItemClickHandler(
    private val owner: (com.zoho.contract.viewmodel.AddOrEditSignersList?) -> kotlin.Any?,
    private val items: java.util.ArrayList<com.zoho.contract.viewmodel.AddOrEditSignersList?>
) : (kotlin.Int) -> kotlin.Any? {
    override fun invoke(p1: kotlin.Int): kotlin.Any? {
        // An index outside items throws IndexOutOfBoundsException, and a null element is passed to
        // owner as null.
        return owner.invoke(items[p1])
    }
}
