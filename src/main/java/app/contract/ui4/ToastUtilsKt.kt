package app.contract.ui4

import android.content.Context
import android.widget.Toast

/**
 * Uses the application context, so the toast keeps no reference to the caller's context.
 */
fun showToast(context: Context, message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context.applicationContext, message, length).show()
}

/** The same toast, called on the context. */
fun Context.showToast(message: String) = showToast(this, message)
