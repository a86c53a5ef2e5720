/*
 * Builds a text-input alert dialog entirely from its arguments bundle: title, hint, initial text,
 * button labels, length limit, validation regex and messages, and flags that turn optional
 * behavior on. The inflated view goes into an AlertDialog. Confirm clicks go to
 * FieldValidationClickListener and cancel clicks to OptionClickListener, and both receive this
 * fragment and requestCode. Every boolean flag is false when its key is missing, so a bare bundle
 * gives a single-line dialog with no counter, no cancel button and no text watcher.
 */
package app.dialog3

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding2.InputDialogBinding
import app.binding2.InputDialogBindingImpl
import app.listener.InputListener
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.showKeyboardForFragment
import com.zoho.sign.sdk.util.TextInputFilter

class InputDialogFragment : androidx.fragment.app.DialogFragment() {

    lateinit var binding: InputDialogBinding

    /**
     * Not assigned in this class, so whoever creates the fragment must set it before any code
     * reads it.
     */
    lateinit var listener: InputListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = requireArguments().getString("title")
        val hint = requireArguments().getString("hint")
        val text = requireArguments().getString("text")
        val multiline = requireArguments().getBoolean("multiline")
        // The resource defaults apply only when the key is absent or mapped to null, not when it
        // holds an empty string.
        val positiveButtonText = requireArguments().getString("positiveButtonText", getString(R.string.done))
        val cancelButtonText = requireArguments().getString("cancelButtonText", getString(R.string.cc_cancel))
        val fieldTypeText = requireArguments().getString("fieldType").getOrDefault("")
        // The limit of 255 is used only when isInputFilter is true.
        val textFilterLength = requireArguments().getInt("textFilterLength", 255)
        val isInputFilter = requireArguments().getBoolean("isInputFilter")
        val isShowCancelButton = requireArguments().getBoolean("isShowCancelButton")
        val isTextWatcherEnable = requireArguments().getBoolean("isTextWatcherEnable")
        val isAnyValidation = requireArguments().getBoolean("isAnyValidation")
        val isEnableEmptyCheck = requireArguments().getBoolean("isEnableEmptyCheck")
        val validationRegex = requireArguments().getString("validation_regex").getOrDefault("")
        val validationErrorMessage = requireArguments().getString("validation_error_message").getOrDefault("")

        val serverErrorMessage = requireArguments().getString("serverErrorMessage").getOrDefault("")

        val requestCode = requireArguments().getInt("requestCode")

        val inflater = requireActivity().layoutInflater
        // A throwaway LinearLayout parent lets the layout params resolve without attaching the
        // view, which the dialog then takes through setView.
        binding = InputDialogBindingImpl.inflate(inflater, LinearLayout(requireActivity()), false)
        binding.inputLayout.hint = hint
        // Multiline input wraps onto up to 10 lines instead of scrolling sideways.
        if (multiline) {
            binding.inputField.isSingleLine = false
            binding.inputField.maxLines = 10
            binding.inputField.setHorizontallyScrolling(false)
            binding.inputField.imeOptions = 66
        } else {
            binding.inputField.isSingleLine = true
            binding.inputField.maxLines = 1
            binding.inputField.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        if (isInputFilter){
            // Assigning the array replaces any filters the field already had. The counter shows
            // the same limit, for example 0/255 with the default.
            binding.inputField.filters = arrayOf(TextInputFilter(requireActivity(), binding.inputLayout), InputFilter.LengthFilter(textFilterLength))
            binding.inputLayout.isCounterEnabled = true
            binding.inputLayout.counterMaxLength = textFilterLength
        }

        // An empty initial text leaves the field untouched.
        if (!text.isNullOrEmpty()){
            binding.inputField.setText(text)
        }

        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.SignSDKBaseAlertDialogTheme)
        builder.setView(binding.root)
        builder.setTitle(title)
        val alertDialog = builder.create()

        binding.confirmButton.text = positiveButtonText
        binding.cancelButton.text = cancelButtonText
        binding.cancelButton.isVisible = isShowCancelButton

        // A server error is shown as soon as the dialog opens, before any input.
        if (serverErrorMessage.isNotEmpty()){
            binding.inputLayout.error = serverErrorMessage
        }

        binding.confirmButton.setOnClickListener(
                FieldValidationClickListener(this, fieldTypeText, validationRegex, validationErrorMessage, isEnableEmptyCheck, requestCode)
        )

        binding.cancelButton.setOnClickListener(
                OptionClickListener(this, requestCode)
        )

        // The text watcher and the on-show listener are registered only together, under the same
        // flag.
        if (isTextWatcherEnable){
            binding.inputField.addTextChangedListener(ButtonEnablingTextWatcher(this))
            alertDialog.setOnShowListener(

                    EnableOnShowListener(
                            this
                    )

            )
        }

        if (isAnyValidation){

            // The cursor moves to the end only when the initial text is non-null; for an empty
            // string that position is 0.
            text?.let { binding.inputField.setSelection(binding.inputField.length()) }

            showKeyboardForFragment(binding.inputField)

        }

        // Touches outside never cancel the dialog, and key events go to DialogKeyListener.
        alertDialog.setCanceledOnTouchOutside(false)

        alertDialog.setOnKeyListener(DialogKeyListener())

        alertDialog.window?.attributes?.windowAnimations = R.style.SignSDKDialogAnimation

        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // The content view exists only after create(), which is why it is looked up here.
        val viewGroup = alertDialog.findViewById<ViewGroup>(android.R.id.content)

        viewGroup?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))

        return alertDialog
    }
}
