package app.approvals.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.contract.ui4.showToast

suspend fun ToastMessageStringEffect(context: Context, errorMessage: State<String?>) {
    // A null or empty message is skipped, so no blank toast appears.
    errorMessage.value?.let { message ->
        if (message.isNotEmpty()) {
            showToast(context, message.toString(), Toast.LENGTH_LONG)
        }
    }
}
