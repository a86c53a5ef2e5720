/*
 * A bottom sheet form that collects a name, email, company and phone, checks the name and email,
 * and hands the result to a CounterpartyListener as an AddedUser. Callers set the initial values,
 * isEditMode and retrofitInitializer before the view is created, because onCreateView reads them
 * once. onViewCreated picks the button texts for the mode and attaches TextWatchers that check the
 * fields as the user types. secondLabel submits and closes the sheet. firstLabel is handled by
 * SubmitAndResetClickListener, which submits, clears the fields and opens a ContactInputSheet.
 * thirdLabel closes the sheet without submitting.
 */
package app.contract.ui3

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.FormBindingBase
import app.counterparty.CounterPartyViewModel
import app.counterparty.CounterpartyListener
import app.remote.ContractApi
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import util.StringUtils

/**
 * A bottom sheet to collect counterparty details.
 */
class AddCounterpartyDialogFragment : BaseSheetFragment() {

    /**
     * If the host context implements CounterpartyListener, onAttach replaces any value assigned
     * here with it. Otherwise the assigned value stays. When this is null, a valid submit still
     * closes the sheet but delivers nothing.
     */
    var listener: CounterpartyListener? = null
    /**
     * The initial values are read only in onCreateView, so changes made after that have no effect.
     * A null value becomes empty text.
     */
    var initialName: String? = null
    var initialEmail: String? = null
    var initialCompany: String? = null
    var initialPhone: String? = null
    /**
     * Only true selects edit mode. Both null and false give the add layout.
     */
    var isEditMode: Boolean? = null
    private val viewModel: CounterPartyViewModel by activityViewModels()
    /**
     * Must be assigned before onCreateView, where a bare read throws
     * UninitializedPropertyAccessException if it was never set.
     */
    lateinit var retrofitInitializer: ContractApi
    /**
     * Public because SubmitAndResetClickListener reads and clears the fields through it. It is
     * assigned in onCreateView.
     */
    lateinit var binding: FormBindingBase

    /**
     * Runs before onCreate, so a listener taken from the host is in place before any button can be
     * clicked.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CounterpartyListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use bottom sheet style for proper BottomSheetDialog
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the dialog's layout
        binding = DataBindingUtil.inflate(inflater, R.layout.add_new_contact_bottomsheet, container, false)
        // Fails fast when the API was not injected
        retrofitInitializer
        binding.lifecycleOwner = this

        // Pre-fill fields
        binding.fourthDropdown.setText(initialName ?: "")
        // The field mapping is email to firstDropdown, company to secondDropdown and phone to
        // thirdDropdown. Validation and both submit paths use the same mapping.
        binding.firstDropdown.setText(initialEmail ?: "")
        binding.secondDropdown.setText(initialCompany ?: "")
        binding.thirdDropdown.setText(initialPhone ?: "")
        // Start the sheet expanded
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior = bottomSheetDialog?.behavior
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Customize text and behavior based on mode
        if (isEditMode == true) {
            binding.firstLabel.visibility = View.GONE
            binding.secondLabel.text = getString(R.string.save_and_reset)
            binding.footerText.text = getString(R.string.edit_details)
        } else {
            binding.firstLabel.visibility = View.VISIBLE
            binding.secondLabel.text = getString(R.string.cancel)
            binding.footerText.text = getString(R.string.add_details)
        }

        // This replaces any show listener already on the dialog.
        dialog?.setOnShowListener(ExpandOnShowListener())
        setUpListeners()
    }

    private fun setUpListeners() {
        // Name field
        binding.fourthDropdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Assigning error turns on the error display, and isErrorEnabled = false clears
                // it. For example, typing then deleting "A" shows name_error again.
                if (binding.secondLayout.childCount == 0 || binding.fourthDropdown.text.isNullOrBlank()) {
                    binding.secondLayout.error = getString(R.string.name_error)
                } else {
                    binding.secondLayout.isErrorEnabled = false
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Email field
        binding.firstDropdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.firstLayout.childCount == 0 ||  binding.firstDropdown.text.isNullOrBlank()) {
                    binding.firstLayout.error = getString(R.string.email_error)
                } else {
                    // Simple email validation
                    val email =  binding.firstDropdown.text.toString()
                    if (TextUtils.isEmpty(email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        binding.firstLayout.error =  getString(R.string.valid_email)
                    } else {
                        binding.firstLayout.isErrorEnabled = false
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })

        // Submit and close
        binding.secondLabel.setOnClickListener {
            // validateForm also refreshes both error messages, so pressing submit on untouched
            // fields shows them.
            if (validateForm()) {
                // Nothing is sent or closed unless validateForm passes; company becomes null
                // when blank or when it reads "null".
                listener?.onUserAdded(
                    AddedUser(
                        displayName = binding.fourthDropdown.text.toString(),
                        emailId = binding.firstDropdown.text.toString(),
                        jobTitle = binding.secondDropdown.text.toString().takeUnless { it.isNullOrBlank() || StringUtils.isNullString(it) },
                        phoneNumber = binding.thirdDropdown.text.toString()
                    )
                )
                // The sheet closes only after the listener has been called.
                dialog?.dismiss()
            }
        }

        // Submit, reset and open the next sheet
        binding.firstLabel.setOnClickListener(SubmitAndResetClickListener(this, 0))

        // The typed fields are discarded and no callback is made.
        binding.thirdLabel.setOnClickListener {
            dismiss()


        }
    }

    /**
     * Both checks always run without stopping early, so the name and email errors can appear
     * together. Only the name and email are checked, and company and phone are accepted as they
     * are. For example, a blank name with "x@y" sets both errors and returns false.
     */
    fun validateForm(): Boolean {
        var isValid = true

        // Validate name

        if (binding.secondLayout.childCount == 0 || binding.fourthDropdown.text.isNullOrBlank()) {
            binding.secondLayout.error = getString(R.string.name_error)
            // The email check below still runs, so its error is shown in the same pass.
            isValid = false
        } else {
            binding.secondLayout.isErrorEnabled = false
        }

        if (binding.firstLayout.childCount == 0 || binding.firstDropdown.text.isNullOrBlank()) {
            binding.firstLayout.error = getString(R.string.email_error)
            isValid = false
        } else {
            // Simple email validation
            val email =  binding.firstDropdown.text.toString()
            if (TextUtils.isEmpty(email) || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.firstLayout.error =  getString(R.string.valid_email)
                isValid = false
            } else {
                binding.firstLayout.isErrorEnabled = false
            }
        }
        // Returns true only when neither branch above cleared isValid.
        return isValid
    }
}
