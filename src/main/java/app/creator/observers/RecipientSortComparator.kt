package app.creator.observers

import com.zoho.sign.sdk.creator.model.RecipientDetails

/**
 * Orders recipients by signing order, so the send checks see them in the order they will sign.
 */
class RecipientSortComparator : Comparator<RecipientDetails> {
    override fun compare(first: RecipientDetails, second: RecipientDetails): Int =
        first.signingOrder.compareTo(second.signingOrder)
}
