/*
 * Runs a bottom sheet where the user enters a recipient name, e-mail and reason, and suggests
 * matching contacts as they type. onViewCreated reads the guest flag and loads device e-mail
 * contacts into viewModel.allContacts. It then sets length filters and validation watchers,
 * attaches the text watchers and button handler, and observes the view model's search state.
 * Suggestions go through the companion showSuggestions, which fills the shared adapter and, when a
 * suggestion is chosen for a name search, copies the name and e-mail into the form. The adapter is
 * created in onViewCreated, so no suggestion can be shown before that.
 */
package app.signing.ui

import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.adapter.ContactArrayAdapter
import app.binding2.AddContactBinding
import app.dialog3.BaseBottomSheetFragment
import app.dialog3.KeyboardLayoutListener
import app.editor.listeners.ForwardRequestFunction
import app.signing.UserSearchViewModel
import com.zoho.sign.sdk.extension.addTextWatcher
import com.zoho.sign.sdk.extension.addValidationWatcher
import com.zoho.sign.sdk.extension.isValidEmail
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.extension.setInputFilters
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

class AssignFragment : BaseBottomSheetFragment() {

    private var _binding: AddContactBinding? = null
    /**
     * Throws a NullPointerException while _binding is null, that is, before onCreateView assigns
     * it.
     */
    val binding get() = _binding!!
    val viewModel: UserSearchViewModel by viewModels()
    /**
     * Set from the "is_guest" argument; the name watcher uses it to filter allContacts locally
     * instead of calling searchContacts.
     */
    var isGuest: Boolean = false
    /**
     * A single adapter shared by showSuggestions and the name watcher; touching it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var autoCompleteAdapter: ContactArrayAdapter
    var callback: ForwardRequestFunction? = null

    companion object {
        @JvmStatic
        fun showSuggestions(
            fragment: AssignFragment,
            suggestions: ArrayList<DomainUserContact>,
            autoCompleteTextView: AutoCompleteTextView,
            requestType: String
        ) {
            // An empty suggestion list only closes the dropdown, leaving the adapter's previous
            // contacts in place.
            if (suggestions.isNotEmpty()) {
                fragment.autoCompleteAdapter.setContacts(suggestions)
                autoCompleteTextView.setAdapter(fragment.autoCompleteAdapter)
                autoCompleteTextView.showDropDown()
                // Each call replaces the item listener; it reads the field's text after the
                // completion has filled it in.
                autoCompleteTextView.setOnItemClickListener {
                    _, _, _, _ ->
                    val searchText = autoCompleteTextView.editableText.toString().trim()
                    // Only name searches copy text into the form; any other request type just
                    // closes the dropdown.
                    if (requestType == "api_name_search") {
                        if (!isValidEmail(searchText)) {
                            fragment.binding.assignRecipientName.apply {
                                setText(searchText)
                                setSelection(searchText.length)
                            }
                        } else {
                            fragment.binding.assignRecipientName.apply {
                                // For an e-mail, the name comes from the view model's
                                // signerNameList entry under that address, and the cursor goes to
                                // its end.
                                setText(fragment.viewModel.signerNameList[searchText])
                                setSelection(fragment.viewModel.signerNameList[searchText]!!.length)
                            }
                            fragment.binding.assignRecipientMail.apply {
                                setText(searchText)
                                setSelection(searchText.length)
                            }
                        }
                    }
                    autoCompleteTextView.dismissDropDown()
                }
            } else {
                autoCompleteTextView.dismissDropDown()
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts; a grant reloads the contacts.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) loadDeviceContacts() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = view.rootView
        val keyboardLayoutListener = KeyboardLayoutListener(rootView, view)
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        // Falls back to false when the argument is absent.
        isGuest = requireArguments().getBoolean("is_guest", false)
        // Contacts are loaded before the watchers are attached, so guest filtering has data as
        // soon as permission is held.
        loadDeviceContacts()
        with(binding) {
            // Caps are 100 characters for the name and 255 for the mail and reason fields.
            assignRecipientName.setInputFilters(
                requireContext(),
                100,
                assignRecipientNameContainer
            )
            assignRecipientMail.setInputFilters(
                requireContext(),
                255,
                assignRecipientMailContainer
            )
            assignReason.setInputFilters(requireContext(), 255, assignReasonContainer)
            // Starts empty; the watchers and the search observer fill it later.
            autoCompleteAdapter = ContactArrayAdapter(requireContext(), arrayListOf())
            assignRecipientName.addValidationWatcher(assignRecipientNameContainer)
            assignRecipientMail.addValidationWatcher(assignRecipientMailContainer)
            assignReason.addTextWatcher(
                maxLength = 1024,
                textInputLayout = assignReasonContainer
            )

            assignRecipientName.addTextChangedListener(
                RecipientTextWatcher2(this@with, this@AssignFragment)
            )

            assignRecipientMail.addTextChangedListener(
                RecipientTextWatcher(
                    this@with,
                    this@AssignFragment
                )
            )

            assignButton.setOnClickListener(ContactClickHandler(this@AssignFragment, 1))
        }
        // Tied to viewLifecycleOwner, so search updates stop once the sheet's view is destroyed.
        viewModel.searchState.observe(viewLifecycleOwner, NetworkStateHandler(this, viewModel))
    }

    /** The member form the sheet's watchers and search observer call. */
    fun showSuggestions(suggestions: List<DomainUserContact>, autoCompleteTextView: AutoCompleteTextView, requestType: String) =
        showSuggestions(this, ArrayList(suggestions), autoCompleteTextView, requestType)

    // Reads the device's e-mail contacts into the view model once the contacts permission is held.
    fun loadDeviceContacts() {
        // When this returns false nothing loads here; a granted result from permissionLauncher
        // calls this method again.
        if (requireActivity().requestContactsPermission(permissionLauncher)) {
            val activity = requireActivity()
            val contacts = ArrayList<DomainUserContact>()
            val projection = arrayOf("_id", "display_name", "photo_id", "data1", "contact_id")
            val cursor = activity.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection,
                "data1 NOT LIKE ''",
                null,
                "CASE WHEN display_name NOT LIKE '%@%' THEN 1 ELSE 2 END, display_name, data1 COLLATE NOCASE"
            )
            // A null cursor skips the loop and leaves allContacts unchanged by the query.
            while (cursor != null && cursor.moveToNext()) {
                // A failing row is logged and skipped, and the loop moves on to the next row.
                try {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"))
                    val email = cursor.getString(cursor.getColumnIndexOrThrow("data1"))
                    if (name != null && email != null) {
                        contacts.add(DomainUserContact(email, name, ""))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cursor?.close()
            // Clearing before adding replaces the list, so reloading after a permission grant adds
            // no duplicates.
            viewModel.allContacts.clear()
            viewModel.allContacts.addAll(contacts)
        }
    }
}
