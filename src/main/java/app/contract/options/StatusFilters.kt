package app.contract.options

import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption

/**
 * What an amendment letter e-mail carries: the letter alone, or the letter with the amendment
 * document. The ids are the values the send request maps to its attachment option.
 */
object StatusFilters {
    @JvmField
    val attachmentOptions: List<AttachmentOption> = listOf(
        AttachmentOption("letter_only", "Letter only"),
        AttachmentOption("letter_and_doc", "Letter and document")
    )
}
