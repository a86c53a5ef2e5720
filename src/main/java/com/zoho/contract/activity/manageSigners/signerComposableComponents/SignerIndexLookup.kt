/*
 * Maps a list index to a value by fetching that item and passing it to a NullResultFunction, so
 * the result is always null; an index outside items throws first.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class SignerIndexLookup(val fallback: NullResultFunction, val items: List<Any>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = this.items[index]
        return fallback.invoke(item)
    }
}
