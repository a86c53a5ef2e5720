/*
 * Offers a way to start a new counterparty from a phone contact. Tapping nameText opens the system
 * picker through a result launcher. On RESULT_OK, the name, email and phone extras from the
 * returned intent fill in a new, non-cancelable AddCounterpartyDialogFragment. That dialog is
 * shown on the activity's fragment manager, and then this sheet closes. Tapping emailText only
 * closes the sheet.
 */
package app.contract.ui3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.binding.TwoTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.contract.R

class ContactInputSheet : BottomSheetDialogFragment() {
    private lateinit var binding: TwoTextBinding
    /**
     * Registering in a property initializer keeps this before the fragment starts, as registration
     * requires.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the result carries no intent, nothing is shown and this sheet stays open.
                val data = result.data
                data?.let {
                    // getStringExtra gives null for an absent key, so any of these three fields
                    // can reach the dialog as null.
                    val name = it.getStringExtra("new contact name")
                    val email = it.getStringExtra("new contact email")
                    val phone = it.getStringExtra("new contact phone")
                    val dialogFragment = AddCounterpartyDialogFragment()
                    val bundle = Bundle()
                    dialogFragment.initialName = name
                    dialogFragment.initialEmail = email
                    dialogFragment.initialCompany = null
                    dialogFragment.initialPhone = phone
                    // No company and no edit mode mean a new contact is added.
                    dialogFragment.isEditMode = false
                    dialogFragment.arguments = bundle
                    // With cancelable off, back presses and outside taps do not close the new
                    // dialog.
                    dialogFragment.setCancelable(false)
                    // The activity's manager owns the dialog, so it stays on screen after this
                    // sheet is dismissed on the next line.
                    dialogFragment.show(requireActivity().supportFragmentManager, dialogFragment.tag)
                    dialog?.dismiss()
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.select_add_contact_preference_sheet,container,false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // emailText only closes the sheet; no picker or dialog is opened.
        binding.emailText.setOnClickListener { dialog?.dismiss() }
        binding.nameText.setOnClickListener {
            // Picking from the phone content URI means the picker lists phone-number entries.
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            contactPickerLauncher.launch(intent)
        }
    }
}
