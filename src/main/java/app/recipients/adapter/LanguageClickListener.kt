/*
 * Click listener that passes its fixed recipient language to the selection lambda, whichever view
 * was clicked.
 */
package app.recipients.adapter

import android.view.View
import app.recipient.LanguageSelectedLambda
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji

class LanguageClickListener(
    private val clickListener: LanguageSelectedLambda,
    private val recipientLanguage: RecipientLanguageWithEmoji
):View.OnClickListener{
    override fun onClick(p0: View?) {
        clickListener.invoke(recipientLanguage)
    }
}
