package com.zoho.sign.sdk.editor

/**
 * Observes the editor view model's sendRequestEvent: a true event sends the request again with the
 * current fields, as the send button's last step does.
 */
class SendRequestWithRetryContinuation(private val activity: ZSSDKEditorActivity) : (Boolean?) -> Unit {
    override fun invoke(send: Boolean?) {
        if (send == true) {
            activity.saveAsDraft(false)
        }
    }
}
