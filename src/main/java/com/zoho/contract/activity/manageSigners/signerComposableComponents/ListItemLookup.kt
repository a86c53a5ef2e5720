/*
 * Reads items[index], which throws when the index is out of range, then returns listHolder's
 * result, which is always null.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

class ListItemLookup(
    private val listHolder: NullReturningAction,
    private val items: ArrayList<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return listHolder(items[index])
    }
}
