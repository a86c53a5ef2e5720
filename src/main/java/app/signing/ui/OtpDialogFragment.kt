/*
 * Builds a one-time-password dialog from arguments holding a cloud provider id and a transaction
 * id. It inflates the layout by hand and fails fast if a view is missing. It wires the views to
 * separate listener classes that read this fragment's binding, cloudProviderId and listener.
 * Provider 50 gets an 8-character input limit and every other provider gets 6, matching the exact
 * length OtpInputWatcher needs before it enables submit. The caller assigns listener, which
 * receives the trimmed code on submit.
 */
package app.signing.ui

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding2.SignUploadContinuation
import app.ui2.PasswordMasker
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class OtpDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog. The show, input and submit listeners reach views through it, so it
     * must not be read before then.
     */
    lateinit var binding: SignUploadContinuation

    /**
     * The caller must assign this before submit is clicked, because it is lateinit and
     * OtpSubmitClickListener calls it with the trimmed code.
     */
    lateinit var listener: (String) -> Unit

    /**
     * Stays -1 until onCreateDialog reads the argument. getInt yields 0 if the key is absent.
     */
    var cloudProviderId: Int = -1

    /** The provider's transaction of the one-time password (Infocert's; empty for Uanataca). */
    var transactionId: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        cloudProviderId = requireArguments().getInt("cloud_provider_id")
        // getString returns null when the argument is absent.
        transactionId = requireArguments().getString("transaction_id")

        // bind the inflated layout, failing on the first missing view
        val view: View = layoutInflater.inflate(2131558743, null, false)
        val edtTextOtpInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131363342)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363342))
        val edtTextOtpInputLayout = ViewBindings.findChildViewById<TextView>(view, 2131363343)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363343))
        val btnCancel = ViewBindings.findChildViewById<MaterialButton>(view, 2131363344)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363344))
        // Looked up only to verify that it exists; the binding does not keep it.
        ViewBindings.findChildViewById<TextView>(view, 2131363345)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363345))
        val btnOtpSubmit = ViewBindings.findChildViewById<MaterialButton>(view, 2131363346)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363346))
        val tvDisplayTitle = ViewBindings.findChildViewById<TextView>(view, 2131363347)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363347))
        ViewBindings.findChildViewById<TextInputLayout>(view, 2131363348)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363348))
        // Holds the root plus the five views that the listeners and this method use.
        binding = SignUploadContinuation(
            view as ConstraintLayout,
            edtTextOtpInput,
            edtTextOtpInputLayout,
            btnCancel,
            btnOtpSubmit,
            tvDisplayTitle
        )

        // Both branches fill the same format string. Only the inserted resource differs, depending
        // on whether the provider id is 40.
        val title = if(cloudProviderId == 40) {
            String.format(
                getString(2131954014),
                getString(2131954049)
            )
        }
        else{
            String.format(
                getString(2131954014),
                getString(2131954047)
            )
        }

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setView(binding.root)
        binding.tvDisplayTitle.text = title
        
        // The input and the second text view get the same length filter, so typing stops at the
        // length that enables submit: 8 for provider 50 and 6 otherwise.
        if(cloudProviderId == 50) {
            binding.edtTextOtpInput
                .filters = arrayOf(
                InputFilter.LengthFilter(
                    8
                )
            )
            binding.edtTextOtpInputLayout
                .filters = arrayOf(
                InputFilter.LengthFilter(
                    8
                )
            )
        }
        else{
            binding.edtTextOtpInput
                .filters = arrayOf(
                InputFilter.LengthFilter(
                    6
                )
            )
            binding.edtTextOtpInputLayout
                .filters = arrayOf(
                InputFilter.LengthFilter(
                    6
                )
            )
        }
        binding.edtTextOtpInput.transformationMethod = PasswordMasker()
        binding.btnOtpSubmit.setOnClickListener(OtpSubmitClickListener(this))
        binding.btnCancel.setOnClickListener(OtpCancelClickListener(this))
        binding.edtTextOtpInput.addTextChangedListener(OtpInputWatcher(this))
        // Cancelling on an outside touch is turned off, a key listener is attached, and the soft
        // keyboard is requested as always visible. The show listener sets the submit button's
        // first enabled state.
        val dialog = builder.create()
        dialog.run {
            setCanceledOnTouchOutside(false)
            setOnShowListener(OtpDialogShowListener(this@OtpDialogFragment))
            setOnKeyListener(BackKeyListener())
            window?.attributes?.windowAnimations = 2132017646
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }

        return dialog
    }

}
