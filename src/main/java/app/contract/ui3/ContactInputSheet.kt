package app.contract.ui3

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
     * requires. The handler is given this sheet to cast back.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactResultHandler(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.select_add_contact_preference_sheet,container,false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the subtitle closes the sheet without picking a contact.
        binding.emailText.setOnClickListener { dialog?.dismiss() }
        binding.nameText.setOnClickListener {
            // The picker lists phone-number entries rather than whole contacts.
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            contactPickerLauncher.launch(intent)
        }
    }
}
