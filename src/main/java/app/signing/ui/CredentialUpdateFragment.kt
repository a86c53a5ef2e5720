/*
 * A form screen for picking signature and initial images and entering a reason, backed by a
 * PageEditorViewModel shared across the host activity. onViewCreated picks which reason fields
 * show from the view model's saving and signed flags, installs filters and watchers, and wires
 * click listeners that open chooser sheets or the reason picker. Chooser picks go through
 * resultLauncher, whose callback stores the returned bytes for the chosen target, refreshes that
 * image, and writes the returned reason back to the view model and the reason field. Back presses
 * are handled once: the callback removes itself and tells the host's listener that the screen was
 * dismissed.
 */
package app.signing.ui

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.binding2.FormBinding2
import app.chooser.CredentialUpdateChooserFragment
import credential.ChooseTarget
import app.contacts.ReasonClickListener
import app.contacts.SheetClickListener
import credential.CredentialEvents
import app.signing.PageEditorViewModel
import app.ui2.ControlCharFilter
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.addRequiredMarkerToHint
import com.zoho.sign.sdk.extension.clearError
import credential.ChooserAction
import com.zoho.sign.sdk.util.SignUtils2
import com.zoho.sign.sdk.util.TextInputFilter

class CredentialUpdateFragment : Fragment() {

    /**
     * Scoped to the activity, so image bytes and flags set here outlive this fragment and are seen
     * by the activity's other fragments.
     */
    val viewModel: PageEditorViewModel by activityViewModels()

    /**
     * Set in onAttach only when the host is ZSSDKEditorActivity; otherwise it stays null and
     * dismissal is not reported.
     */
    var listener: SignatureResultListener? = null

    val session = SignUtils2.getInstance()

    lateinit var binding: FormBinding2
    /**
     * Compared case-insensitively with ChooseTarget.INITIAL.name in showCredentialChooser; any
     * other value, null included, opens the signature chooser.
     */
    var chooserType: String? = null

    /**
     * Registered in a property initializer so that it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(CredentialEvents()
    ) { event ->
        when (event.target) {
            ChooseTarget.SIGNATURE -> {
                viewModel.setSignatureImageBytes(event.byteArray)
                updateSignatureImage()
            }
            ChooseTarget.INITIAL -> {
                viewModel.setInitialImageBytes(event.byteArray)
                updateInitialImage()
            }
            else -> {}
        }
        // The returned reason is copied even when it is empty, so it overwrites the earlier title
        // and the reason text.
        viewModel.title = event.reason
        binding.reasonEditText.setText(viewModel.title)
        if (isOtherReasonSelected()) {
            binding.reasonTxtInputLayout!!.visibility = View.VISIBLE
        } else {
            binding.reasonTxtInputLayout!!.visibility = View.GONE
        }
        binding.reasonTxtInputLayout.clearError()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding2.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The attach listener is added before super.onCreate so it also sees child fragments that this
     * call restores.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.addFragmentOnAttachListener(FragmentAttachListener2(this))
        super.onCreate(savedInstanceState)
        // Passing this as the owner ties the callback to the fragment's lifecycle, so it is active
        // only while the fragment is at least started and is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSignatureImage()
        updateInitialImage()
        // Saving takes precedence over signed: while saving, only the predefined reason picker
        // shows; signed alone shows only the free-text field; otherwise neither shows.
        if (viewModel.saving) {
            if (viewModel.modified) {
                // Only the hint depends on modified; the visibility below applies either way.
                binding.reasonTxtInputLayout.hint = getString(R.string.remodify_doc_reason)
            }
            binding.reasonTxtInputLayout.visibility = View.GONE
            binding.predefinedReasonTxtInputLayout.visibility = View.VISIBLE
        } else if (viewModel.signed) {
            binding.reasonTxtInputLayout.hint = getString(R.string.reason)
            binding.predefinedReasonTxtInputLayout.visibility = View.GONE
            binding.reasonTxtInputLayout.visibility = View.VISIBLE
        } else {
            binding.predefinedReasonTxtInputLayout.visibility = View.GONE
            binding.reasonTxtInputLayout.visibility = View.GONE
        }

        // Filters run in order: ControlCharFilter, then TextInputFilter, then a 50-character cap;
        // assigning the array replaces any filters set earlier.
        binding.reasonEditText.filters = arrayOf(
            ControlCharFilter(),
            TextInputFilter(requireContext(), binding.reasonTxtInputLayout),
            InputFilter.LengthFilter(50)
        )

        // This setText runs after the filters are installed, so the file name passes through them,
        // and a 60-character name, for example, is cut to 50.
        if (!viewModel.fileName.isNullOrEmpty()) binding.reasonEditText.setText(viewModel.fileName)
        addRequiredMarkerToHint(binding.reasonTxtInputLayout)
        addRequiredMarkerToHint(binding.predefinedReasonTxtInputLayout)
        binding.reasonEditText.addTextChangedListener(
            ErrorClearingWatcher(binding)
        )

        binding.predefinedReasonEditText.addTextChangedListener(
            FormFieldErrorWatcher(binding)
        )
        binding.actionImage.setOnClickListener(ActionClickListener2(this))

        binding.submitButton.setOnClickListener(SubmitClickListener(binding,this))
        binding.predefinedReasonEditText.setOnClickListener(ReasonClickListener(this, 1))
    }



    /**
     * The trimmed comparison means spaces around the localized other text still count as a match.
     */
    fun isOtherReasonSelected(): Boolean {
        return binding.predefinedReasonEditText.text.toString().trim() == getString(R.string.other)
    }

    /**
     * Both branches show the same sheet under the same tag; only the target stored under
     * argument_chooser_for differs.
     */
    fun showCredentialChooser() {
        if (chooserType.equals(ChooseTarget.INITIAL.name, ignoreCase = true)) {
            CredentialUpdateChooserFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("argument_chooser_for", ChooseTarget.INITIAL)
                }
            }.show(
                childFragmentManager, "bottom_sheet_credential_update_chooser")
        } else {
            CredentialUpdateChooserFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("argument_chooser_for", ChooseTarget.SIGNATURE)
                }
            }.show(
                childFragmentManager, "bottom_sheet_credential_update_chooser")
        }
    }

    /**
     * The reason picker's answer: it fills the predefined reason field, and the free-text reason
     * shows only while the answer is the localized "other" entry.
     */
    fun onReasonSelected(reason: String) {
        binding.predefinedReasonEditText.setText(reason)
        binding.reasonTxtInputLayout.visibility = if (isOtherReasonSelected()) View.VISIBLE else View.GONE
        // Clears any earlier required-field error now that a value is set.
        binding.predefinedReasonTxtInputLayout.clearError()
    }

    /** The chooser sheet's callback: opens the credential screen for the picked action and target. */
    fun onCredentialUpdateChooserClick(action: ChooserAction, target: ChooseTarget) =
        ChooserResultHandler(this).invoke(action, target)

    fun updateInitialImage() {

        // With previewBitmap set, the initial preview replaces the placeholder; otherwise the
        // placeholder shows and its card opens the sheet.
        if (viewModel.previewBitmap != null) {
            binding.initialContainer.visibility = View.GONE
            binding.initialImageContainer.visibility = View.VISIBLE
            binding.initialImage.setImageBitmap(viewModel.previewBitmap)
        } else {
            binding.initialContainer.visibility = View.VISIBLE
            binding.initialImageContainer.visibility = View.GONE
            // The listener is set only in the empty state.
            binding.initialCard.setOnClickListener(
                SheetClickListener(this, 1)
            )
        }
    }

    fun updateSignatureImage() {
        // With signatureBitmap set, the signature preview replaces the placeholder; otherwise the
        // placeholder shows and its card gets a click listener.
        if (viewModel.signatureBitmap != null) {
            binding.signatureContainer.visibility = View.GONE
            binding.signatureImageContainer.visibility = View.VISIBLE

            binding.signatureImage.setImageBitmap(viewModel.signatureBitmap)
        } else {

            binding.signatureContainer.visibility = View.VISIBLE
            binding.signatureImageContainer.visibility = View.GONE
            binding.signatureCard.setOnClickListener(
                SignatureClickListener(this)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast expects that activity to implement SignatureResultListener and throws if it
        // does not.
        if (context is ZSSDKEditorActivity) {
            listener = context as SignatureResultListener
        }
    }


    /**
     * Enabled from the start; it removes itself by property name, so a second back press goes to
     * the next callback or the default behavior.
     */
    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backCallback.remove()
            if (listener != null) {
                listener!!.onDismissed()
            }
        }
    }

}
