/*
 * Returns null for every index after reading items[idx], so a non-Number argument or an index
 * outside items throws.
 */
package app.contract.sendletter

import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption

class ListItemKeyFunction(
    private val keyProvider: NullResultFunction,
    private val items: List<AttachmentOption>
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val idx = (index as Number).toInt()
        items[idx]
        return null
    }
}
