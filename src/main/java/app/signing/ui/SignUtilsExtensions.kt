package app.signing.ui

import android.content.Context
import app.dialog3.InputDialogFragment
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignUtils2

/** The text a failed state shows: the failure's own message, else the state's, else the generic error. */
fun SignUtils2.Companion.getErrorText(context: Context?, state: NetworkState): String =
    state.signSDKException.getErrorMessage(state.message.ifEmpty { null })

/**
 * The upload sheet's password prompt: message as the dialog's title, inputTitle as the field's
 * hint. The entered text reaches the host's InputListener under requestCode (31 starts the
 * upload, see ActionFragment.onInputEntered); the dialog answers only there, so positiveButtonAction
 * (null at its one caller) has no hook to run on.
 */
fun SignUtils2.createInputDialog(
    message: String,
    positiveButtonText: String,
    text: String,
    isMultiLine: Boolean,
    positiveButtonAction: (() -> Unit)?,
    inputTitle: String,
    requestCode: Int = 31,
): InputDialogFragment =
    createInputDialog(message, inputTitle, text, isMultiLine, positiveButtonText, requestCode = requestCode)
