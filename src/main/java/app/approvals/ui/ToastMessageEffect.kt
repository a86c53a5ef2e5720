package app.approvals.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.contract.ui4.showToast

suspend fun ToastMessageEffect(context: Context, errorMessage: State<String?>) {
    // A null or empty message shows no toast.
    errorMessage.value?.let { message ->
        if (message.isNotEmpty()) {
            showToast(context, message, Toast.LENGTH_LONG)
        }
    }
}
