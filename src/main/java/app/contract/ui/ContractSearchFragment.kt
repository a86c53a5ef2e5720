/*
 * Shows a contract list with search and filtering, driven by ContractListViewModel. onCreateView
 * binds the layout and reads the role. With a role it installs the listeners and loads contracts;
 * without one it asks the view model for user info first. onViewCreated registers LiveData
 * observers that show errors, send an access-denied broadcast, toggle error buttons and the filter
 * bar, and fill the ArrayLists of filter choices. The filter menu item sends those lists and
 * viewModel.filter to ContractListingActivityFilter, and its result returns through
 * FilterResultCallback. Search view edits call getFilteredData, a submit sets
 * viewModel.searchQuery, and the close button clears the search.
 */
package app.contract.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import android.widget.EditText
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.R
import app.ui3.UiUtils
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.filter.ownedbydata.FilterOwnedByResponse
import com.zoho.contract.model.filter.contracttypesdata.ContractTypesFilterResponse
import app.contract.viewmodel.ContractListViewModel
import app.databinding.SearchListBindingBase
import app.filter.FilterItem
import app.resources.AppResources
import com.zoho.contract.activity.ContractListingActivityFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContractSearchFragment : HiltActivityBase(),
    View.OnClickListener {
    lateinit var binding: SearchListBindingBase
    val viewModel: ContractListViewModel by viewModels()
    /**
     * Contract type choices, rebuilt from contractTypesFilter and sent as the contract type filter
     * list.
     */
    @JvmField val searchResults = ArrayList<FilterItem>()
    /**
     * Passed as the first argument of every fetchContracts call here and sent to the filter screen
     * as "SPINNERINDEX".
     */
    @JvmField var pageNumber = 0
    /**
     * Sent to the filter screen as the counterparty filter list.
     */
    @JvmField val recentQueries = ArrayList<FilterItem>()
    /**
     * Sent to the filter screen as the requester name filter list.
     */
    @JvmField val filterItems = ArrayList<FilterItem>()
    /**
     * Sent to the filter screen as the requester department filter list.
     */
    @JvmField val pendingItems = ArrayList<FilterItem>()
    /**
     * Owner choices rebuilt from ownedByFilter, excluding deactivated users, and sent as the owner
     * filter list.
     */
    @JvmField val historyItems = ArrayList<FilterItem>()
    /**
     * Despite its name, this holds the role from appDataModule.getRole(). It is passed as the
     * second fetchContracts argument and sent as "USER ROLE".
     */
    @JvmField var searchQuery: String? = null
    /**
     * Shown in parentheses beside the filter bar text whenever refreshing turns true.
     */
    var selectedIndex: Int? = null
    /**
     * Registered as a property initializer, so registration happens before the screen starts, as
     * the activity result API requires.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FilterResultCallback(this)
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contract, container, false, null)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Each new view re-reads the role, so a changed role is picked up when the view is
        // recreated.
        searchQuery = viewModel.appDataModule.getRole()
        // With no role, only fetchUserInfo runs here. Listeners and the contract load are not set
        // up in this branch.
        if (searchQuery.isNullOrEmpty()) {
            viewModel.fetchUserInfo(TextUpdateLambda(this))
        } else {
            setupListeners()
            // The role is non-null here because the branch above excludes null and empty values.
            viewModel.loadContracts(searchQuery!!)
        }
        return binding.root
    }

    fun setupListeners() {

        // The first fetch is skipped when offline, but the listeners below are still installed so
        // the error buttons work.
        if (AppResources.isNetworkAvailable()) {
            viewModel.fetchContracts(pageNumber, searchQuery, viewModel.currentSearchQuery())
        }
        binding.searchFilter.firstText.setOnClickListener(ClearFilterClickListener(this))
        binding.errorLayout.retryButton?.setOnClickListener(RetryClickListener(this))
        // The report button repeats the same fetch when online; offline, it shows a network-down
        // snackbar instead.
        binding.errorLayout.reportButton?.setOnClickListener {
            val networkAvailable = AppResources.isNetworkAvailable()
            if (networkAvailable) {
                viewModel.fetchContracts(
                    pageNumber,
                    searchQuery,
                    viewModel.currentSearchQuery()
                )
            } else {
                UiUtils.showSnackbar(
                    binding.rootLayout,
                    getString(R.string.qt_network_down),
                    requireActivity(),
                    R.color.network_toast_color
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Failures while registering these observers are ignored
        try {
            viewModel.errorMessage.observe(viewLifecycleOwner) { error: String? ->
                if (error != null) {
                    Toast.makeText(requireContext().applicationContext, error, Toast.LENGTH_LONG).show()
                }
            }
            // When blockUi turns true, an "ACCESS DENIED RECEIVER" local broadcast carrying isTrue
            // is sent.
            viewModel.blockUi.observe(viewLifecycleOwner) { checkNetworkVisibility: Boolean ->
                if (checkNetworkVisibility) {
                    with(requireContext()) {
                        val localBroadcastHelper =
                            LocalBroadcastManager.getInstance((this))
                        val broadcastIntent =
                            Intent("ACCESS DENIED RECEIVER")
                        broadcastIntent.putExtra("isTrue", true)
                        localBroadcastHelper.sendBroadcast(broadcastIntent)
                        // Resetting blockUi to false stops a redelivered true, such as after view
                        // recreation, from sending the broadcast again. The false it triggers does
                        // nothing.
                        viewModel.blockUi.value = false
                    }
                }
            }
            // A null flag leaves that button's current visibility unchanged. Only an explicit true
            // or false shows or hides it.
            viewModel.errorScreen.observe(viewLifecycleOwner) { event: ErrorScreenDataHolder ->
                val showRetryButton = event.showRetryButton
                if (showRetryButton != null) {
                    if (showRetryButton) {
                        binding.errorLayout.retryButton?.visibility =
                            View.VISIBLE
                    } else {
                        binding.errorLayout.retryButton?.visibility = View.GONE
                    }
                }

                val showReportButton = event.showReportButton
                if (showReportButton != null) {
                    if (showReportButton) {
                        binding.errorLayout.reportButton?.visibility =
                            View.VISIBLE
                    } else {
                        binding.errorLayout.reportButton?.visibility = View.GONE
                    }
                }
            }
            // Shows the filter bar while refreshing is true. With selectedIndex 3 the second text
            // reads " (3)".
            viewModel.refreshing.observe(viewLifecycleOwner) { it: Boolean ->
                if (it) {
                    binding.searchFilter.root.visibility =
                        View.VISIBLE
                    binding.searchFilter.secondText.text =
                        " (" + selectedIndex + ")"
                } else {
                    binding.searchFilter.root.visibility = View.GONE
                }
            }
            viewModel.loading5.observe(viewLifecycleOwner, VisibilityLambda(this))
            viewModel.searchQueryLive.observe(viewLifecycleOwner, Observer(SearchTextHandler(this)::invoke))
        } catch (e: Exception) {
        }
        // These observers are registered outside the try, so exceptions here propagate. The ?.
        // skips registration when a view model LiveData is null.
        viewModel.contractTypesFilter?.observe(viewLifecycleOwner) { response2: ContractTypesFilterResponse? ->
            // A null response adds nothing; otherwise the list is cleared and refilled, so a
            // repeated response does not add repeated entries.
            if (response2 != null) {
                searchResults.clear()
                for (i in 0 until response2.contracttypes.size) {
                    searchResults.add(FilterItem(response2.contracttypes[i].name, response2.contracttypes[i].apiName, null))
                }
            }
        }
        // The three mappers receive this screen and handle the counterparty, requester name and
        // requester department responses.
        viewModel.counterPartyList?.observe(viewLifecycleOwner, Observer(CounterPartyMapper(this)::invoke))
        viewModel.requesterNames?.observe(viewLifecycleOwner, Observer(RequesterMapper(this)::invoke))
        viewModel.requesterDepartments?.observe(viewLifecycleOwner, Observer(DepartmentMapper(this)::invoke))
        viewModel.ownedByFilter?.observe(viewLifecycleOwner) { contractListResult: FilterOwnedByResponse? ->
            if (contractListResult?.orgusers != null) {
                val orgUsers =
                    contractListResult.orgusers
                historyItems.clear()
                for (i in orgUsers.indices) {
                    // Users whose status equals the localized deactivated string are skipped.
                    // Others are appended to historyItems, which is cleared before the loop.
                    if (orgUsers[i].status != getString(
                            R.string.deactivated
                        )) {
                        historyItems.add(
                            FilterItem(
                                orgUsers[i].displayName,
                                orgUsers[i].emailId,
                                orgUsers[i].zuid.toString()
                            )
                        )
                    }
                }
            }
        }
        // Pull-to-refresh is handled by RefreshListener, which receives this screen.
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))

        binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
        // The close button refetches only when a search is active. It clears viewModel.searchQuery
        // and fetches with a null query. The text, focus and keyboard are cleared in every case.
        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)!!
            .setOnClickListener {
                val isSearching =
                    viewModel.currentSearchQuery()?.isNotEmpty() == true
                if (isSearching) {
                    viewModel.searchQuery.value = null
                    viewModel.fetchContracts(
                        pageNumber,
                        searchQuery,
                        null
                    )
                }
                val searchEditText = binding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!
                searchEditText.text.clear()
                searchEditText.clearFocus()
                UiUtils.hideKeyboard(this)
                // A second keyboard dismissal goes through the window of whichever view still
                // holds focus in the activity.
                if (activity?.currentFocus != null) {
                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity?.currentFocus!!.windowToken, 0)
                }
            }
        binding.searchView.setOnClickListener(this)

        // Local to this view and captured by the listener below. It holds the latest pending
        // filter job so the next keystroke can cancel it.
        var userDataTextSearchJob: Job? = null
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Blank or whitespace-only submissions are ignored. Returning false leaves the
                // SearchView's default submit handling in place.
                if (query.trim().length > 0) {
                    //Once the submit btn pressed it get the exact Search text
                    viewModel.searchQuery.value = query
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The previous job is cancelled before any new one starts, so clearing the text to
                // blank also drops a pending filter call.
                userDataTextSearchJob?.cancel()

                if (newText.trim().length > 0) {
                    userDataTextSearchJob = launch(
                        Dispatchers.Main
                    ) {
                        newText.let {
                            // The delay is a suspension point where cancellation takes effect. If
                            // "a" then "ab" arrive within 1 ms, the "a" job is cancelled here and
                            // only "ab" reaches getFilteredData.
                            delay(1)
                            viewModel.getFilteredData(it)
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onClick(v: View?) {
    }

    /**
     * On every resume the soft keyboard is hidden if some view in the activity has focus.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null && activity.currentFocus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * The toolbar's filter opens the filter screen with the lists' choices and the filter in
     * force; its result comes back through activityLauncher. Every menu item is reported as
     * handled, so none falls through to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Null date options are sent as -1. The other filter values are passed unchanged, so the
        // filter screen starts from the filter currently in force.
        if (item.itemId == R.id.action_filter) viewModel.filter.let { f ->
            activityLauncher.launch(Intent(activity, ContractListingActivityFilter::class.java)
                .putExtra("USER ROLE", searchQuery).putExtra("SPINNERINDEX", pageNumber)
                .putParcelableArrayListExtra("CONTRACT TYPE FILTER LIST", searchResults)
                .putParcelableArrayListExtra("CONTRACT COUNTERPARTY FILTER LIST", recentQueries)
                .putParcelableArrayListExtra("CONTRACT REQUESTER NAME FILTER LIST", filterItems)
                .putParcelableArrayListExtra("CONTRACT REQUESTER DEPARTMENT FILTER LIST", pendingItems)
                .putParcelableArrayListExtra("CONTRACT OWNER FILTER LIST", historyItems)
                .putParcelableArrayListExtra("contract status key", f.contractStatus)
                .putParcelableArrayListExtra("contract type key", f.contractType)
                .putParcelableArrayListExtra("contract counterparty key", f.contractCP)
                .putExtra("contract renewable key", f.renewable).putExtra("contract renewable display key", f.renewableDisplay)
                .putParcelableArrayListExtra("contract requester key", f.contractRequester)
                .putParcelableArrayListExtra("contract requester dept key", f.contractRequesterDepartment)
                .putParcelableArrayListExtra("contract owned by key", f.contractOwner)
                .putExtra(" contract effective from display date key", f.effectiveFromDisplayDate)
                .putExtra("contract effective from date option key", f.effectiveFromDateOption ?: -1)
                .putExtra("contract effective from start date key", f.effectiveFromStartDate)
                .putExtra("contract effective from end date key", f.effectiveFromEndDate)
                .putExtra("contract effective from specific date key", f.effectiveFroSpecificDate)
                .putExtra(" contract last modified display date key", f.modifiedOnDisplayDate)
                .putExtra("contract last modified date option key", f.modifiedOnDateOption ?: -1)
                .putExtra("contract last modified start date key", f.modifiedOnStartDate)
                .putExtra("contract last modified end date key", f.modifiedOnEndDate)
                .putExtra("contract last modified specific date key", f.modifiedOnSpecificDate)
                .putExtra(" contract created on display date key", f.createdOnDisplayDate)
                .putExtra("contract created on date option key", f.createdOnDateOption ?: -1)
                .putExtra("contract created on start date key", f.createdOnStartDate)
                .putExtra("contract created on end date key", f.createdOnEndDate)
                .putExtra("contract created on specific date key", f.createdOnSpecificDate))
        }
        return true
    }
}
