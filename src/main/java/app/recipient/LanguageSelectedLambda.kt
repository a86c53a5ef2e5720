/*
 * Forwards the tapped language to the fragment's onLanguageSelected, if it is set, and then
 * dismisses the sheet.
 */
package app.recipient

import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji

class LanguageSelectedLambda(val owner: LanguageListFragment) : (RecipientLanguageWithEmoji) -> Unit {
    override fun invoke(item: RecipientLanguageWithEmoji) {
        owner.onLanguageSelected?.invoke(item)
        owner.dismissSheet()
    }
}
