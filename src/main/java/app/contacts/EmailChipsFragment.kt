/*
 * Runs a bottom sheet where signers are added as email chips, with contact suggestions shown
 * below. onCreateView finds each view by id and builds FragmentBinding, and it throws with the
 * name of the first missing view. onViewCreated then restores saved chips, requests contacts
 * permission and loads contacts, stores the request id, and wires the chip, text, submit and
 * cancel listeners. The shared ContactsViewModel holds pageIndex, the chip count that
 * ChipChangeListener updates and EmailQueryWatcher reads. Its contacts and networkState LiveData
 * drive updateViewState and NetworkStateHandler.
 */
package app.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentBinding
import app.binding2.TitleBinding
import app.contacts.sync.ContactsViewModel
import app.dialog3.BaseBottomSheetFragment
import app.signing.ui.SigningErrorListener
import com.zoho.sign.sdk.R
import app.ui.adapters.ContactListAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.requestContactsPermission
import com.zoho.sign.sdk.extension.showKeyboard
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact
import com.zoho.sign.sdk.views.ZSSDKChipsView

class EmailChipsFragment: BaseBottomSheetFragment() {
    /**
     * Stays null until onCreateView finds every required view, so the listener classes reach it
     * only through safe calls.
     */
    var binding: FragmentBinding? = null
    var contactsAdapter: ContactListAdapter? = null
    var listener: SigningErrorListener? = null

    /**
     * Created on first access and scoped to this fragment, so ChipChangeListener,
     * EmailQueryWatcher and both handlers share this one instance.
     */
    val viewModel: ContactsViewModel by lazy {
        ViewModelProvider(this)[ContactsViewModel::class.java]
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts. A granted
     * result runs loadContacts again; a denial leaves the contacts unloaded.
     */
    val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            loadContacts()
        }
    }

    fun loadContacts() {
        // Contacts are reloaded only when the helper returns true. The launcher passed in is the
        // one whose granted result calls back into this method.
        if (requestContactsPermission(requireActivity(), contactPickerLauncher)) {
            viewModel.reloadContacts(requireActivity().contentResolver)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_add_recipient, container, false)
        // Each lookup records its id so that a missing view can be reported by name
        var missingId = R.id.cancelButton
        // Each return@lookup leaves the block while missingId still names the view that was not
        // found, and the throw after the block reports it. Getting through every lookup returns
        // root instead.
        run lookup@{
            val btnCancel = view.findViewById<MaterialButton>(missingId) ?: return@lookup
            missingId = R.id.scroller
            // Only checked for presence here; FragmentBinding does not hold the scroller.
            view.findViewById<NestedScrollView>(missingId) ?: return@lookup
            missingId = R.id.chipsView
            val chipView = view.findViewById<ZSSDKChipsView>(missingId) ?: return@lookup
            missingId = R.id.inputLayout
            val emailLayout = view.findViewById<TextInputLayout>(missingId) ?: return@lookup
            missingId = R.id.recyclerView
            val recyclerView = view.findViewById<RecyclerView>(missingId) ?: return@lookup
            missingId = R.id.titleBinding
            val titleView = view.findViewById<View>(missingId) ?: return@lookup
            val titleLayout = titleView as ConstraintLayout
            var titleMissingId = R.id.dialogImage
            // titleText is looked up only when dialogImage exists. If dialogImage is missing,
            // titleMissingId still names it, so the exception names the first view that is
            // missing.
            val titleText = if (titleView.findViewById<ShapeableImageView>(titleMissingId) != null) {
                titleMissingId = R.id.titleText
                titleView.findViewById<MaterialTextView>(titleMissingId)
            } else {
                null
            }
            if (titleText == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + titleView.resources.getResourceName(titleMissingId)
                )
            }
            val title = TitleBinding(titleLayout, titleText)
            missingId = R.id.progressIndicator
            val progressBar = view.findViewById<CircularProgressIndicator>(missingId) ?: return@lookup
            missingId = R.id.submitButton
            val btnSubmit = view.findViewById<MaterialButton>(missingId) ?: return@lookup
            missingId = R.id.maxAlert
            // Also only checked for presence; the max alert view is not stored in the binding.
            view.findViewById<MaterialTextView>(missingId) ?: return@lookup
            val root = view as CoordinatorLayout
            binding =
                FragmentBinding(
                    root,
                    btnCancel,
                    chipView,
                    emailLayout,
                    recyclerView,
                    title,
                    progressBar,
                    btnSubmit
                )

            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Chip texts are saved under chip_tags so that onViewCreated can put them back after the
        // view is recreated.
        val tags = ArrayList<String>()
        binding?.chipsView?.chipText?.forEach { chip ->
            tags.add(chip.chipText.toString())
        }
        outState.putStringArrayList("chip_tags", tags)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty saved list is skipped, which leaves the chips view as inflated.
        savedInstanceState?.getStringArrayList("chip_tags")?.let { savedTags ->
            if (savedTags.isNotEmpty()) {
                binding?.chipsView?.setChipsSilently(savedTags)
            }
        }

        loadContacts()
        // requireArguments throws if the sheet was created without an arguments bundle.
        val requestId = requireArguments().getString("request_id").getOrDefault("")
        viewModel.requestId = requestId
        binding?.titleBinding?.titleText?.text = getString(R.string.add_signers)
        binding?.apply {
            // Taken from pageIndex so the button matches the chip count held in the view model.
            // ChipChangeListener toggles it after that.
            submitButton.isEnabled = viewModel.pageIndex > 0
            chipsView.addTextChangedListener(EmailQueryWatcher(this@EmailChipsFragment))
            chipsView.mChipWatcher = ChipChangeListener(this@EmailChipsFragment)
            submitButton.setOnClickListener(ChipsSubmitClickListener(this@EmailChipsFragment))
            cancelButton.setOnClickListener(SheetClickListener(this@EmailChipsFragment, 0))
        }
        val adapter = ContactListAdapter(ContactListAdapter.contactDiffCallback)
        contactsAdapter = adapter
        adapter.listener = this
        binding?.recyclerView?.adapter = contactsAdapter
        // Observe ViewModel's LiveData
        viewModel.contacts.observe(this, ListUpdateHandler(this, 0))
        viewModel.networkState.observe(this, NetworkStateHandler(this))
        binding?.inputLayout?.showKeyboard()
    }

    /**
     * Shows the list for a non-empty result. For a null or empty result it hides the list and
     * shows the title. The progress indicator is hidden in both cases. Both the contacts LiveData
     * and EmailQueryWatcher's filtered list come through here.
     */
    fun updateViewState(contacts: List<DomainUserContact>?) {
        if (!contacts.isNullOrEmpty()) {
            binding?.apply {
                progressIndicator.visibility = View.GONE
                titleBinding.root.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
            contactsAdapter?.submitList(contacts)
        } else {
            binding?.apply {
                titleBinding.root.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                progressIndicator.visibility = View.GONE
            }
        }
    }
}

/** The contacts permission request in the activity-first form the sheet calls. */
private fun requestContactsPermission(activity: FragmentActivity, launcher: ActivityResultLauncher<String>): Boolean =
    activity.requestContactsPermission(launcher)
