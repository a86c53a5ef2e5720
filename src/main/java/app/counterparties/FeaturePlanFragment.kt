/*
 * A fragment that shows a counterparty's contacts in a RecyclerView, with toolbar actions to add a
 * contact or switch the name sort order. onCreateView inflates the binding, reads a JSON
 * preference to set accountOwner, builds the ContactsAdapter and subscribes to many LiveData flags
 * on the activity-scoped CounterPartyViewModel. updateLoadingState runs on every resume and after
 * some flags fire. When the network is up it asks the view model to load contacts; when it is down
 * it shows an offline empty state. Toolbar navigation and the system back button both go through
 * listener.removeFragments.
 */
package app.counterparties

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActionListBinding
import json.JsonParser
import app.contract.ui3.ActionSheetFragment
import app.contract.ui3.ApprovalStatusFragment
import app.counterparty.CounterPartyViewModel
import app.counterparty.ui.ContactNameAscComparator
import app.counterparty.ui.ContactNameDescComparator
import app.counterparty.ui.ContactsAdapter
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import actions.ActionHandler
import app.resources.AppResources
import app.resources.SignerStore
import app.ui3.UiUtils
import app.counterparty.FetchDataProtection
import com.google.android.material.snackbar.Snackbar
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.counterparties.activity.AddOrEditContactsActivity
import contract.status.ContractStatuses
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FeaturePlanFragment : HiltFragmentBaseNav(), Toolbar.OnMenuItemClickListener {
    lateinit var binding: ActionListBinding
    /**
     * Set only when the host activity implements ActionHandler. Otherwise it stays null, and back
     * navigation and the toolbar's navigation icon do nothing.
     */
    private var  listener : ActionHandler?  = null
    var adapter : ContactsAdapter? = null
    var cpName:String=""
    var cpApiName:String=""
    var accountOwner:String?=null
    /**
     * Records which order the next sort tap applies. It starts false, so the first tap sorts A to
     * Z.
     */
    private var sorted = false
    var planId:String?=null
    var editable:Boolean?=null
    var orgName:String=""
    var email:String=""
    /**
     * Scoped to the host activity, so the same instance and its LiveData are shared with anything
     * else in that activity that uses this view model.
     */
    val viewModel: CounterPartyViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionHandler)
            listener = context
    }
    /**
     * Created enabled. It is added to the dispatcher in onViewCreated and removed in
     * onDestroyView.
     */
    private val backPressedCallback = BackPressedCallback()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        activity?.window?.let {
            it.statusBarColor = resources.getColor(R.color.background_color)
        }
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_counterparty_contact, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner  = this
        // The DataStore flow is collected for as long as the view's lifecycleScope lives, so
        // accountOwner is refreshed on every preference change until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The preference key string must match the key under which the JSON was stored, or
            // value is always null.
            val featurePlanKey = stringPreferencesKey("FEATURE PLAN")
            SignerStore.dataStore.data
                .catch { exception ->
                    if (exception is IOException) {
                        // An IOException while reading is replaced by empty preferences, so the
                        // flow keeps running and accountOwner simply stays unchanged. Any other
                        // exception is rethrown.
                        emit(emptyPreferences())
                    } else {
                        throw exception
                    }
                }
                .map { preferences -> preferences[featurePlanKey] }
                .collect { value ->
                    if (value != null) {
                        // Only non-null stored strings are parsed, so a missing key never clears
                        // an accountOwner value already set.
                        accountOwner = JsonParser.fromJson(FeatureDetailResponse::class.java, value).FeaturesDetails.accountOwner
                    }
                }
        }
        // The role string is stored as planId. It is passed to the adapter and later decides which
        // locked-contacts message is shown.
        planId = viewModel.appDataModule.getRole()

        // The adapter gets the accountOwner and status values current at this moment. A later
        // emission from the DataStore flow updates only this fragment's field, not the adapter.
        adapter = ContactsAdapter(this, this,viewModel?.singleCounterParty?.value?.status,accountOwner,planId,InnerLayoutSnackbarCallback(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(FeaturePlanRefreshListener(this))

        viewModel.errorScreen.observe(viewLifecycleOwner, Observer(ErrorToastCallback(this)))
        viewModel?.isPending?.observe(viewLifecycleOwner, Observer { isPending ->
            binding.refreshLayout.isRefreshing = isPending == true
        })
        viewModel?.isEmptyState?.observe(viewLifecycleOwner, Observer { enable ->
            binding.layoutState.setFocusable(enable == true)
        })
        // A contact was edited: the success snackbar shows, the flag is cleared and the contacts reload.
        viewModel?.isRetryVisible?.observe(viewLifecycleOwner,Observer{ isRetryVisible ->
            if (isRetryVisible == true) {
                UiUtils.showSnackbar(binding.innerLayout, getString(R.string.apply), requireActivity(), R.color.success_color)
                // Clearing the flag stops the observer from acting again when LiveData redelivers
                // its latest value, for example after the view is recreated.
                viewModel?.isRetryVisible?.setValue(false)
                updateLoadingState()
            }
        })

        // Whether the contacts may be removed from the mailboxes; the adapter's menu reads it.
        viewModel?.canEdit?.observe(viewLifecycleOwner, Observer { canEdit ->
            editable = canEdit
            // The non-null assertion throws if canEdit ever holds null.
            adapter?.canEdit = canEdit!!
        })

        viewModel?.isUpdated?.observe(viewLifecycleOwner, Observer(ResetOnTrueObserver(this)::invoke))

        viewModel?.isLoadingMore?.observe(viewLifecycleOwner, Observer(ResetFlagObserver(this)::invoke))

        viewModel?.isEditable?.observe(viewLifecycleOwner,Observer{ show ->
            if(show==true){
                // A true value is turned into a message on errorToast, which the observer below
                // shows as a snackbar.
                viewModel.errorToast.value = getString(R.string.cp_details_toast)
            }
        })
        viewModel?.isFiltering?.observe(viewLifecycleOwner, Observer(RefreshOnTrueObserver(this)::invoke))
        viewModel?.counterPartyAddedLive?.observe(viewLifecycleOwner, Observer(UserListConsumer(this)))
        viewModel?.errorToast?.observe(viewLifecycleOwner,Observer{ message ->
            message?.let {
                // Null messages are skipped. Any other value is shown through its toString().
                Snackbar.make(binding.root, it.toString(), Snackbar.LENGTH_SHORT).show()
            }
        })
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is registered with the activity as lifecycle owner, so it would outlive the
        // view. Removing it here keeps a second callback from stacking up when onViewCreated runs
        // again.
        backPressedCallback.remove()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.run{
            inflateMenu(R.menu.manu_action)
            binding.titleText.text = getString(R.string.feature_title)
            // The block runs on the toolbar but refers to binding.toolbar explicitly, so both
            // forms target the same view.
            binding.toolbar.navigationIcon = AppResources.getDrawable(R.drawable.back_navigtion_icon)
            binding.toolbar.setNavigationOnClickListener { listener?.removeFragments() }
            binding.toolbar.setOnMenuItemClickListener(this@FeaturePlanFragment)
        }
        super.onViewCreated(view, savedInstanceState)
        // Passing the activity as owner ties the callback to the activity lifecycle rather than
        // the view's, which is why onDestroyView removes it by hand.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressedCallback)

    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returns true only for the sort item. The add item is handled but still falls through to
        // return false.
        when (item?.itemId){
            R.id.add_Contact -> {
                val currentStatus = viewModel?.singleCounterParty?.value?.status
                val isStatusFiveOrOther = ContractStatuses.isStatusFive(currentStatus)
                // When the status check fails, AddOrEditContactsActivity opens with the add label
                // and the counterparty names as extras. Otherwise an info dialog explains that
                // contacts are locked.
                if (!isStatusFiveOrOther) {
                    val intent = Intent(requireContext(), AddOrEditContactsActivity::class.java)
                    intent.putExtra("add or update key", getString(R.string.add))
                    intent.putExtra("CPNAME", cpName)
                    intent.putExtra("CPAPINAME", cpApiName)
                    contactLauncher.launch(intent)
                } else {
                    val dialogMessages = getString(R.string.cp_contacts_locked_msg)
                    // The account-owner role gets the upgrade text. Any other role gets a text
                    // formatted with accountOwner, which may still be null at that point.
                    val descriptionText: String = if(ContractStatuses.isAccountOwner(planId)){
                        getString(R.string.cp_upgrade_account_msg)
                    }else{
                        getString(R.string.cp_feature_account_msg, accountOwner)
                    }
                    val data = DialogData(dialogMessages,descriptionText)
                    val dialogFragment = InfoDialogFragment()
                    val bundle = Bundle()
                    dialogFragment.dialogData = data
                    // The bundle is empty; the dialog's content travels only through the
                    // dialogData property.
                    dialogFragment.arguments = bundle
                    dialogFragment.show(childFragmentManager,dialogFragment.tag)
                }
            }
            R.id.list_sorter->{
                // The sort toggles. From the default false, the first tap sorts ascending and sets
                // true, and the second sorts descending and sets false. The icon changes each time
                // to the other state.
                if (sorted) {
                    item?.icon = AppResources.getDrawable(R.drawable.next_icon)
                    adapter?.let {
                        val contacts = it.contacts
                        // Lists of zero or one contact skip sorting, but the adapter is still
                        // notified.
                        if (contacts.size > 1) {
                            contacts.sortWith(ContactNameDescComparator())
                        }
                        it.notifyDataSetChanged()
                    }
                    sorted = false
                } else {
                    item?.icon = AppResources.getDrawable(R.drawable.sorted_by_a_z_black)
                    item?.icon?.setTint(AppResources.getColor(R.color.blue))
                    adapter?.let {
                        val contacts = it.contacts
                        if (contacts.size > 1) {
                            contacts.sortWith(ContactNameAscComparator())
                        }
                        it.notifyDataSetChanged()
                    }
                    sorted = true
                }
                return true
            }
        }
        return false
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires. On RESULT_OK the view model's already-held
     * counterpartyusers are handed to UserListConsumer. Any other result is ignored.
     */
    val contactLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.counterPartyContacts.value?.let {
                UserListConsumer(this)(it.counterpartyusers)
            }
        }
    }
    inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            listener?.removeFragments()
        }
    }

    /**
     * The id is compared with the cp_dialog_ok string to choose between the two body texts. Any
     * other id gets the add-login text.
     */
    fun showConfirmDialog(id: String) {
        val text =
            if(id==getString(R.string.cp_dialog_ok)){
                getString(R.string.cp_confirm_login)
            }else{
                getString(R.string.cp_contact_add_login)
            }
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.feature_plan_dialog, null)
        // The dialog cannot be cancelled by back or an outside touch. Only the close icon and the
        // button container dismiss it, and both do nothing else.
        builder.setView(dialogView).setCancelable(false)
        // Each lookup is force-unwrapped, so the dialog layout must contain all four ids. The
        // button container is also looked up as a TextView.
        val titleTextView = dialogView.findViewById<TextView>(R.id.textView2)!!
        val bodyTextView = dialogView.findViewById<TextView>(R.id.detailTextView2)!!
        val buttonContainer = dialogView.findViewById<TextView>(R.id.dialogButtonContainer)!!
        val closeIcon = dialogView.findViewById<TextView>(R.id.cancelButton)!!
        titleTextView.text = getString(R.string.cp_dialog_title)
        bodyTextView.text = text
        val dialog = builder.create()
        dialog.show()
        closeIcon.setOnClickListener{
            dialog.dismiss()
        }
        buttonContainer.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground reloads the list or shows the offline state again.
        updateLoadingState()
    }

    fun updateLoadingState(){
        // Any exception in here is caught and discarded, so on failure the screen stays as it was.
        try{
            val isNetworkAvailable = AppResources.isNetworkAvailable()
            if(isNetworkAvailable){
                binding.adapterHolder.root.visibility = View.GONE
                // Contacts are requested by cpApiName. FetchDataProtection is launched in the view
                // model's scope, so it is not cancelled when this fragment's view goes away.
                viewModel?.loadCounterPartyContacts(cpApiName)
                viewModel?.viewModelScope?.launch {
                    FetchDataProtection(viewModel)()
                }
            }else{
                binding.adapterHolder.root.visibility = View.VISIBLE
                // Offline, isEmptyState is set to false, which the observer above turns into a
                // non-focusable layoutState.
                viewModel?.isEmptyState?.value = false
                binding.adapterHolder.emptyIconView.setImageResource(R.drawable.transparent_nonetowrk_icon)
                binding.adapterHolder.emptyDescriptionView.text = getString(R.string.dashboard_no_internet_description)
                binding.adapterHolder.emptyLabelView.text = getString(R.string.no_internet)
            }
        }catch (e:Exception){

        }
    }

    fun showAddSheet(){
        val title = orgName
        val subtitle = email
        val bottomSheetFragment =ActionSheetFragment()
        val bundle = Bundle()
        bottomSheetFragment.title = title
        bottomSheetFragment.subtitle = subtitle
        bottomSheetFragment.arguments = bundle
        // Shown on the activity's fragment manager, unlike the info dialog, which uses
        // childFragmentManager. The empty bundle carries nothing; orgName and email go through
        // properties and default to empty strings.
        bottomSheetFragment.show(this.requireActivity().supportFragmentManager,bottomSheetFragment.tag)
    }

    fun showInviteDialog() {
        val title = orgName
        val subtitle = email
        // This is the last value received from canEdit, or null if that LiveData has not emitted
        // since the view was created.
        val hasApproval = editable
        val bottomSheetFragment =ApprovalStatusFragment()
        val bundle = Bundle()
        bottomSheetFragment.title = title
        bottomSheetFragment.subtitle = subtitle
        bottomSheetFragment.hasApproval = hasApproval
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(this.requireActivity().supportFragmentManager,bottomSheetFragment.tag)
    }

}
