/*
 * Builds a Material alert from an arguments bundle that Launcher.show fills, and onCreateDialog
 * reads back the text, buttons, cancelability and request code by the same keys. Each button press
 * calls the callback set by Launcher with a DialogListener that holds true for positive or false
 * for negative, along with the request code.
 */
package app.dialog3

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.sign.sdk.util.DialogListener

/**
 * The sign SDK's alert: title, message, a positive and an optional negative button. The choice is
 * reported to the callback as a DialogListener carrying the request code.
 */
class AlertDialogFragment : DialogFragment() {

    /**
     * Set by Launcher.show on this instance; while it is null, button presses report nothing.
     */
    private var callback: ((DialogListener) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A bundle without the key yields -1.
        val requestCode = args.getInt("requestCode", -1)
        isCancelable = args.getBoolean("cancelable")
        val builder = MaterialAlertDialogBuilder(requireContext(), args.getInt("themeResId"))
        builder.setTitle(args.getString("title"))
        builder.setMessage(args.getString("message"))
        builder.setPositiveButton(args.getString("positiveTitle")) { _, _ ->
            callback?.invoke(DialogListener(true, requestCode))
        }
        // The negative button exists only when a negative title was passed; null leaves a
        // one-button dialog.
        args.getString("negativeTitle")?.let {
            builder.setNegativeButton(it) { _, _ -> callback?.invoke(DialogListener(false, requestCode)) }
        }
        return builder.create()
    }

    object Launcher {
        fun show(
            title: String?,
            message: String,
            negativeTitle: String?,
            positiveTitle: String,
            cancelable: Boolean,
            requestCodeToCheck: Int,
            callback: (DialogListener) -> Unit,
            fm: FragmentManager,
            themeResId: Int
        ) {
            val fragment = AlertDialogFragment()
            // Every key put here must match the key onCreateDialog reads.
            fragment.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("negativeTitle", negativeTitle)
                putString("positiveTitle", positiveTitle)
                putBoolean("cancelable", cancelable)
                putInt("requestCode", requestCodeToCheck)
                putInt("themeResId", themeResId)
            }
            fragment.callback = callback
            // Shown under the fixed tag "AlertDialogFragment".
            fragment.show(fm, "AlertDialogFragment")
        }
    }
}
