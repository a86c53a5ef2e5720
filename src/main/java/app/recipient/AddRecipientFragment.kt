/*
 * Shows a recipient form as a full-screen dialog, or as a plain fragment when it is not shown as a
 * dialog. It edits one RecipientDetails object held in DomainContactsViewModel. Typing in the two
 * email fields fills a shared suggestion dropdown: the host email searches the view model's known
 * contacts, and the recipient email starts a remote search. Picker sheets write back through the
 * public setters, and Save validates, copies the text fields into the same object, hands it to
 * recipientSelectionListener and closes.
 */
package app.recipient

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.SpannedString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.model.RecipientLanguageWithEmoji
import com.zoho.sign.sdk.extension.DeliveryModeType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.network.domainmodel.DomainVerificationType
import com.zoho.sign.sdk.extension.addTextWatcher
import com.zoho.sign.sdk.extension.addValidationWatcher
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getDialCodeForNetworkCountry
import com.zoho.sign.sdk.extension.getEmailContacts
import com.zoho.sign.sdk.extension.getIndeterminateDrawable
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.extension.getColorFromAttr
import com.zoho.sign.sdk.extension.setupCharacterCounter
import com.zoho.sign.sdk.extension.showKeyboardForFragment
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.network.gson
import kotlinx.coroutines.launch
import app.adapter.ContactArrayAdapter
import app.binding2.RecipientFormBinding
import app.database.toDomainUserContacts
import com.zoho.sign.sdk.R
import app.sign.request.DomainContactsViewModel

class AddRecipientFragment : DialogFragment() {

    /**
     * Receives the edited recipient on Save. The position is the "modify_position" argument, which
     * is -1 when the form was opened by RecipientLauncher.
     */
    interface RecipientSelectionListener {
        fun onRecipientSelected(position: Int, recipientDetails: RecipientDetails)
    }

    private var binding: RecipientFormBinding? = null

    /**
     * One adapter serves both email fields. Whichever field last called setContacts decides what
     * either dropdown lists.
     */
    lateinit var autoCompleteAdapter: ContactArrayAdapter

    /**
     * When this is null, Save still writes the fields into the recipient object but reports it to
     * no one.
     */
    var recipientSelectionListener: RecipientSelectionListener? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so its state outlives a
     * configuration change while the fragment is recreated.
     */
    val viewModel: DomainContactsViewModel by lazy {
        ViewModelProvider(this)[DomainContactsViewModel::class.java]
    }

    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the fragment reaches STARTED. A denied request leaves the device contacts unloaded.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            loadDeviceContacts()
        }
    }

    /**
     * When the fragment is embedded rather than shown as a dialog, closing is routed through the
     * activity's back dispatcher, which pops it like a back press.
     */
    override fun dismiss() {
        if (showsDialog) {
            super.dismiss()
        } else {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate because that call restores child fragments. A
        // picker sheet restored after recreation gets its callback back here.
        childFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AppApprovalSampleApps_FormFullScreen)
        // The argument keys do not match the view-model flag names, for example "is_edit" sets
        // isLoading and "signing_order" sets isEditing. A missing "recipient_details" string makes
        // Gson return null, and then Save does nothing.
        requireArguments().let {
            viewModel.isSending = it.getBoolean("is_from_template", false)
            viewModel.selectedIndex = it.getInt("modify_position", -1)
            viewModel.isLoading = it.getBoolean("is_edit", false)
            viewModel.isEditing = it.getBoolean("signing_order", false)
            viewModel.selectedRecipient.value = gson.fromJson(it.getString("recipient_details"), RecipientDetails::class.java)
            viewModel.isSelectAll = it.getBoolean("is_template_quick_send_use_case", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecipientFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Contacts load at once when this returns true. The launcher is passed so that a later
        // grant reaches the callback above instead.
        if(requireActivity().requestContactsPermission(activityResultLauncher)){
            loadDeviceContacts()
        }

        // RecipientLauncher always passes -1, so forms opened through it show the add title.
        if(viewModel.selectedIndex == -1){
            binding?.titleText?.text = getString(R.string.add_new_recipient)
        }else{
            binding?.titleText?.text = getString(R.string.modify_recipient)
        }

        // Results for the recipient email field arrive here. An empty or null list closes the
        // dropdown instead of showing it.
        viewModel.contactsState.observe(viewLifecycleOwner){ contacts ->
            binding?.let {
                showSuggestions(contacts.orEmpty(), it.recipientEmailAutoTV, it.recipientNameAutoTV)
            }
        }

        // Gets the host search results that searchContacts posts. It removes the host spinner
        // before showing them, because the host search has no network state to do that.
        viewModel.selectedContactsState.observe(viewLifecycleOwner){ contacts ->
            binding?.hostEmailTxtLayout?.endIconMode = TextInputLayout.END_ICON_NONE
            binding?.let {
                showSuggestions(contacts.orEmpty(), it.hostEmailAutoTV, it.hostNameEditTV)
            }
        }

        // Any state other than LOADING, success or failure alike, removes the spinner that
        // searchContacts put on the recipient email field.
        viewModel.networkState.observe(viewLifecycleOwner) { state ->
            if (state != NetworkState.LOADING) {
                binding?.recipientEmailTxtLayout?.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }

        // Starts with an empty list. Items come from setContacts in searchContacts and
        // showSuggestions.
        autoCompleteAdapter = ContactArrayAdapter(context = requireContext(), adapterList = ArrayList())

        binding?.apply {

            /** Language Picker **/
            languageLayout.setOnClickListener {
                languageInputText.performClick()
            }

            languageInputText.setOnClickListener {
                showLanguagePicker()
            }
            /** End Language Picker **/

            /** CountryCode Picker **/
            countryCodeLayout.setOnClickListener {
                countryCodeField.performClick()
            }

            countryCodeField.setOnClickListener {
                showCountryCodePicker()
            }
            /** End Country Code **/

            /** Set Action Type **/
            actionTypeTxtLayout.setOnClickListener {
                actionTypeField.performClick()
            }

            actionTypeField.setOnClickListener {
                showActionTypeSheet()
            }

            /** End Action Type **/

            /** Set Validation Action Type **/
            validationOptionsTxtLayout.setOnClickListener {
                validationOptionsField.performClick()
            }

            validationOptionsField.setOnClickListener {
                showValidationOptionsSheet()
            }
            /** End Validation Action Type **/


            deliveryModeTxtLayout.setOnClickListener {
                deliveryModeField.performClick()
            }

            deliveryModeField.setOnClickListener {
                showDeliveryModeSheet()
            }
        }

        binding?.apply {
            // Role is shown when isSending or isSelectAll is set. Delivery mode is hidden while
            // isSending is set, and send-in-order is shown only when isEditing is set.
            recipientRoleTxtLayout.isVisible = viewModel.isSending || viewModel.isSelectAll
            deliveryModeTxtLayout.isVisible = !viewModel.isSending
            sendInOrderTxtLayout.isVisible = viewModel.isEditing

            // Prefills the dial code from the network country, so validateFields passes that check
            // unless this yields an empty string.
            val phoneCode = requireContext().getDialCodeForNetworkCountry()
            countryCodeField.setText(phoneCode)
        }

        binding?.apply {

            recipientEmailAutoTV.addValidationWatcher(
                textInputLayout = recipientEmailTxtLayout
            )

            recipientNameAutoTV.addValidationWatcher(
                textInputLayout = recipientNameTxtLayout
            )

            hostEmailAutoTV.addValidationWatcher(
                textInputLayout = hostEmailTxtLayout
            )

            // The host name has a 100-character limit, and the private note has a 1024-character
            // counter marked as restricted.
            hostNameEditTV.addTextWatcher(
                maxLength = 100,
                textInputLayout = hostNameTxtLayout
            )

            setupCharacterCounter(
                maxLength = 1024,
                editText = privateNoteEditTV,
                textInputLayout = privateNoteTxtLayout,
                isRestricted = true
            )
        }

        binding?.apply {

            // Empty text starts no search, so clearing the field keeps the last suggestions. Text
            // set from code, as the item click and the selectedRecipient observer do, also runs
            // this watcher.
            recipientEmailAutoTV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        searchContacts(s.toString(), recipientEmailAutoTV, false)
                    }
                }
            })

            hostEmailAutoTV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        searchContacts(s.toString(), hostEmailAutoTV, true)
                    }
                }
            })
        }

        binding?.apply {
            // These watchers only clear a field's error as soon as the user edits it, so a message
            // set by validateFields does not linger.
            recipientNameAutoTV.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    recipientNameTxtLayout.error = null
                }
            })

            hostNameEditTV.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    hostNameTxtLayout.error = null
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            sendInOrderField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    sendInOrderTxtLayout.error = null
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            hostPhoneField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    hostPhoneLayout.error = null
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            countryCodeField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    countryCodeLayout.error = null
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            privateNoteEditTV.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    privateNoteTxtLayout.error = null
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }

        binding?.apply {

            cancelButton.setOnClickListener {
                dismiss()
            }

            saveButton.setOnClickListener {
                // The recipient object is changed in place, and the same instance is then passed
                // to the listener. Picker choices made earlier are already stored on it by the
                // setters.
                val recipient = viewModel.selectedRecipient.value
                // validateFields runs first, so its error messages appear even when the recipient
                // is null.
                if (validateFields() && recipient != null) {
                    recipient.recipientEmail = recipientEmailAutoTV.text.toString().trim()
                    recipient.recipientName = recipientNameAutoTV.text.toString().trim()
                    recipient.inPersonName = hostNameEditTV.text.toString().trim()
                    recipient.inPersonEmail = hostEmailAutoTV.text.toString().trim()
                    recipient.recipientPhoneNumber = hostPhoneField.text.toString().trim()
                    recipient.privateNotes = privateNoteEditTV.text.toString().trim()
                    recipientSelectionListener?.onRecipientSelected(viewModel.selectedIndex, recipient)
                    dismiss()
                }
            }
        }

        // Fills role, host name and host email whenever a new recipient object is posted. Role
        // text is lower-cased with its first letter capitalised, for example "SIGNER" becomes
        // "Signer".
        viewModel.selectedRecipient.observe(viewLifecycleOwner){ recipient ->
            binding?.apply {
                recipientRoleField.setText(recipient?.role?.lowercase()?.replaceFirstChar { it.uppercaseChar() })
                hostNameEditTV.setText(recipient?.inPersonName)
                hostEmailAutoTV.setText(recipient?.inPersonEmail)
            }
        }


        // In the isSelectAll case, the role field and its layout are disabled, and the start icon
        // is tinted with the disabled colour.
        if(viewModel.isSelectAll){
            binding?.recipientRoleTxtLayout?.isEnabled = false
            binding?.recipientRoleTxtLayout?.setStartIconTintList(
                ColorStateList.valueOf(
                    requireContext().getColor(R.color.disabled_color)
                )
            )
            binding?.recipientRoleField?.isEnabled = false
        }
        // show (required) mark to field
        if(!viewModel.isSending) {
            // requiredLabel adds a red asterisk, for example "Recipient email" becomes "Recipient
            // email *".
            binding?.recipientEmailTxtLayout?.hint =
                getString(R.string.recipient_email).requiredLabel()

            binding?.recipientNameTxtLayout?.hint =
                getString(R.string.recipient_name).requiredLabel()
        }

        // lock these fields in the quick-send and edit cases
        val shouldEnable = !viewModel.isSelectAll && !viewModel.isLoading
        binding?.apply{
            // Send-in-order and action type stay editable only when neither isSelectAll nor
            // isLoading is set.
            sendInOrderTxtLayout.isEnabled = shouldEnable
            sendInOrderField.isEnabled = shouldEnable
            actionTypeTxtLayout.isEnabled = shouldEnable
            actionTypeField.isEnabled = shouldEnable
        }
    }

    // Shows a loading icon, then filters the known contacts (host) or starts a remote search (recipient)
    private fun searchContacts(query: String, autoCompleteView: AutoCompleteTextView, isHost: Boolean) {
        // The spinner goes on the layout that matches the field typed in, and it is removed later
        // by the matching observer above.
        val emailLayout = if (isHost) binding?.hostEmailTxtLayout else binding?.recipientEmailTxtLayout
        emailLayout?.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = requireContext().getIndeterminateDrawable()
            (endIconDrawable as Animatable).start()
        }
        // The old list is cleared before the new results arrive, so stale suggestions from the
        // previous query or the other field do not show.
        autoCompleteAdapter.setContacts(emptyList())
        autoCompleteView.setAdapter(autoCompleteAdapter)
        autoCompleteView.showDropDown()
        if (isHost) {
            val filtered = viewModel.allContacts.filter { contact ->
                contact.name?.contains(query).orFalse() || contact.email.contains(query)
            }
            viewModel.selectedContactsState.postValue(filtered)
        } else {
            // Cancelling the previous job means fast typing leaves only the latest query running.
            // Setting LOADING before launching keeps the recipient spinner visible until
            // searchUsers changes the state.
            viewModel.searchJob?.cancel()
            viewModel.networkState.value = NetworkState.LOADING
            viewModel.searchJob = viewModel.viewModelScope.launch {
                viewModel.searchUsers(query)
            }
        }
    }

    /**
     * Fills the given email field's dropdown from the shared adapter. Picking an item sets both
     * the email and the paired name field.
     */
    private fun showSuggestions(
        contacts: List<DomainUserContact>,
        autoCompleteView: AutoCompleteTextView,
        nameField: EditText
    ) {
        if (contacts.isNotEmpty()) {
            autoCompleteAdapter.setContacts(contacts)
            autoCompleteView.setAdapter(autoCompleteAdapter)
            autoCompleteView.showDropDown()
            // The click listener is replaced on each call, so a tap reads from whatever list the
            // shared adapter holds at that moment.
            autoCompleteView.setOnItemClickListener { _, _, position, _ ->
                (autoCompleteAdapter.getItem(position) as? DomainUserContact)?.let { contact ->
                    nameField.setText(contact.name)
                    autoCompleteView.setText(contact.email)
                }
            }
        } else {
            autoCompleteView.dismissDropDown()
        }
    }

    private fun loadDeviceContacts() {
        // Rechecks the permission because this is also reached from the launcher callback. The
        // converted device contacts are stored in filteredContacts.
        if(requireActivity().requestContactsPermission(activityResultLauncher)) {
            val contentResolver = this.requireContext().contentResolver
            val contacts = getEmailContacts(contentResolver)
            viewModel.filteredContacts = contacts.toDomainUserContacts()
        }
    }

    /**
     * Builds "text *" where only the " *" takes the theme's colorError colour.
     */
    private fun String.requiredLabel(): SpannedString {
        return buildSpannedString {
            append(this@requiredLabel)
            color(requireContext().getColorFromAttr(androidx.appcompat.R.attr.colorError)) {
                append(" *")
            }
        }
    }

    /**
     * Each helper builds an action with this fragment and invokes it at once.
     */
    private fun showLanguagePicker() = ShowLanguagePickerAction(this)()

    private fun showCountryCodePicker() = ShowCountryCodePickerAction(this)()

    private fun showActionTypeSheet() = ShowActionTypeSheetAction(this)()

    private fun showValidationOptionsSheet() = ShowValidationOptionsSheet(this)()

    private fun showDeliveryModeSheet() = ShowDeliveryModeSheet(this)()

    /** The picker sheets' answers (FragmentAttachListener): each goes into the recipient and its field. */
    fun setActionType(actionType: RecipientActionType) {
        // These setters change the current recipient object without posting a new value, so the
        // selectedRecipient observer does not run again. When no recipient is loaded, only the
        // field text changes.
        viewModel.selectedRecipient.value?.actionType = actionType
        binding?.actionTypeField?.setText(actionType.displayName)
    }

    fun setDeliveryMode(deliveryMode: DeliveryModeType) {
        viewModel.selectedRecipient.value?.deliveryMode = deliveryMode
        binding?.deliveryModeField?.setText(deliveryMode.displayName)
    }

    fun setVerificationType(verificationType: DomainVerificationType) {
        viewModel.selectedRecipient.value?.verificationType = verificationType
        // The field shows the verification type's name rather than a display label.
        binding?.validationOptionsField?.setText(verificationType.type.name)
    }

    fun setLanguage(language: RecipientLanguageWithEmoji) {
        viewModel.selectedRecipient.value?.language = language.languageCode
        binding?.languageInputText?.setText(language.languageName)
    }

    /**
     * Stores both the dial code and the ISO country code, and shows only the dial code in the
     * field.
     */
    fun setCountryCode(country: CountryCode) {
        viewModel.selectedRecipient.value?.recipientCountryCode = country.dialCode
        viewModel.selectedRecipient.value?.recipientCountryCodeISO = country.code
        binding?.countryCodeField?.setText(country.dialCode)
    }

    /**
     * Checks only the country code, then the host phone, and stops at the first failure. With both
     * empty, only the country code error shows. An empty phone also moves focus there and opens
     * the keyboard.
     */
    private fun validateFields():Boolean{
        val countryCode = binding?.countryCodeField?.text
        val hostNumber = binding?.hostPhoneField?.text
        when {
            countryCode.isNullOrEmpty() -> {
                val text = getString(R.string.please_select_country_code)
                binding?.countryCodeLayout?.error = text
               return false
            }
            hostNumber.isNullOrEmpty() -> {
                val text = getString(R.string.please_enter_host_phone_number)
                binding?.hostPhoneLayout?.error = text
                binding?.hostPhoneField?.let { showKeyboardForFragment(it) }
                return false
            }
        }
        return true
    }

    /**
     * Opens the form for adding a recipient: position is always -1 and "is_edit" is always false.
     */
    object RecipientLauncher {
        fun show(
            manager: FragmentManager,
            isSending: Boolean,
            recipient: RecipientDetails,
            isEditing: Boolean
        ) {
            val tag = "addRecipientTag"
            // Does nothing if a fragment with this tag is already in the manager, so repeated
            // calls do not stack dialogs.
            if (manager.findFragmentByTag(tag) == null) {
                AddRecipientFragment().apply {
                    arguments = bundleOf(
                        "is_from_template" to isSending,
                        "modify_position" to -1,
                        "is_edit" to false,
                        "recipient_details" to gson.toJson(recipient),
                        "signing_order" to isEditing
                    )
                }.show(manager, tag)
            }
        }
    }
}
