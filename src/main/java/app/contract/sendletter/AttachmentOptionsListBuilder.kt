package app.contract.sendletter

import app.contract.options.StatusFilters
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption

class AttachmentOptionsListBuilder(
    private val onSelect: Function1<AttachmentOption, Unit>,
    private val selectionState: d0.u0_2<AttachmentOption?>,
    private val previewState: d0.u0_2<Boolean>
) : Function1<I.A_2, Unit> {
    override fun invoke(lazyListScope: I.A_2) {
        val attachments = StatusFilters.attachmentOptions
        val size = attachments.size
        // Keys, items and the count all come from the same attachmentOptions list, so every index
        // passed in stays in range.
        val keyFunction = ListItemKeyFunction(NullResultFunction, attachments)
        val itemFunction = AttachmentOptionItem(
            selectionState, previewState, attachments, onSelect
        )
        lazyListScope.d(
            size,
            null,
            keyFunction,
            l0.a_2(-632812321, true, itemFunction)
        )
    }
}
