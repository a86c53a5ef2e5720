/*
 * Builds a Material alert dialog that shows the "message" argument in an inflated label view and
 * can't be dismissed by back press or outside touch. onCreateDialog reads the
 * "isCancelButtonEnabled", "requestCode" and "message" arguments, wraps the inflated view in a
 * binding held in a field, and adds a negative button only when the flag is set. The binding is
 * cleared in onDestroy.
 */
package app.dialog3

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.binding2.SignLabelBindingBase
import app.binding2.TextPairBindingImpl
import com.zoho.sign.sdk.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ConfirmDialogFragment : DialogFragment() {
    private var binding: SignLabelBindingBase? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the fragment has no arguments. A missing key reads as false,
        // so no negative button is added.
        val isCancelButtonEnabled = requireArguments().getBoolean("isCancelButtonEnabled")
        val requestCode = requireArguments().getInt("requestCode")
        val context = activity ?: throw IllegalStateException("Activity cannot be null")
        val inflate = context.layoutInflater
        val dialogBuilder: MaterialAlertDialogBuilder

        val labelView = inflate.inflate(R.layout.zssdk_confirm_label, null, false)
        // The binding's label is the view with id label inside the inflated layout, and its root
        // is the view handed to setView.
        binding = TextPairBindingImpl(null, labelView, labelView.findViewById(R.id.label))
        // Set on the fragment as well as on the builder and the dialog, so that neither back press
        // nor an outside touch closes it.
        isCancelable = false
        binding?.label?.text = requireArguments().getString("message")
        dialogBuilder = MaterialAlertDialogBuilder(context)

        dialogBuilder.apply {
            setView(binding?.root)
            setCancelable(false)
            negativeButton(
                isNegativeButtonEnabled = isCancelButtonEnabled,
                value = 2131953671,
                onClickListener = CancelClickListener(this@ConfirmDialogFragment, requestCode),
            )
        }

        val dialog = dialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(DialogKeyListener())
        dialog.window?.attributes?.windowAnimations = 2132017646
        // Asks for the soft keyboard to be shown when the dialog window gets focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * When the flag is false the builder is left unchanged, so the dialog shows no negative
     * button.
     */
    private fun AlertDialog.Builder.negativeButton(
        isNegativeButtonEnabled: Boolean,
        value: Int,
        onClickListener: DialogInterface.OnClickListener,
    ) {
        if (isNegativeButtonEnabled) {
            setNegativeButton(value, onClickListener)
        }
    }
}
