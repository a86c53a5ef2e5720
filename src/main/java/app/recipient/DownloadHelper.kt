package app.recipient

import com.zoho.sign.sdk.extension.RecipientActionType

/** Where ActionTypeFragment hands the action picked on its sheet (AddRecipientFragment.setActionType). */
fun interface DownloadHelper {
    fun downloadTemplate(actionType: RecipientActionType)
}
