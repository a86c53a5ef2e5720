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
import app.R
import app.contract.viewmodel.ContractListViewModel
import app.databinding.SearchListBindingBase
import app.filter.FilterItem
import app.resources.AppResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContractSearchFragment : HiltActivityBase(),
    View.OnClickListener {
    lateinit var binding: SearchListBindingBase
    val viewModel: ContractListViewModel by viewModels()
    val searchResults = ArrayList<FilterItem>()
    var pageNumber = 0
    val recentQueries = ArrayList<FilterItem>()
    val filterItems = ArrayList<FilterItem>()
    val pendingItems = ArrayList<FilterItem>()
    val historyItems = ArrayList<FilterItem>()
    var searchQuery: String? = null
    var selectedIndex: Int? = null
    /**
     * Registered in a field initializer so it runs while the fragment is created; the Activity
     * Result API rejects registration once the lifecycle has reached STARTED.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FilterResultCallback(this)
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_contract_list, container, false, null)
        binding.setViewModel(viewModel)
        // Binding LiveData expressions follow the view lifecycle, so they stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        searchQuery = viewModel.appDataModule.getRole()
        // With no stored value, user info is fetched first and the listeners and contract load are
        // left to SetRoleCallback. Otherwise both start at once with the stored query.
        if (searchQuery.isNullOrEmpty()) {
            viewModel.fetchUserInfo(TextUpdateLambda(this))
        } else {
            setupListeners()
            viewModel.loadContracts(searchQuery!!)
        }
        return binding.root
    }

    fun setupListeners() {

        // When offline the first page is not requested, but the header, retry and report buttons
        // are still wired.
        if (AppResources.isNetworkAvailable()) {
            viewModel.fetchContracts(pageNumber, searchQuery, viewModel.currentSearchQuery())
        }
        binding.headerLayout.actionButton.setOnClickListener(HeaderActionClickListener(this))
        binding.errorLayout.retryButton?.setOnClickListener(RetryClickListener(this))
        binding.errorLayout.reportButton?.setOnClickListener(ReportClickListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Failures while registering these observers are ignored
        try {
            viewModel.errorMessage.observe(viewLifecycleOwner, Observer(ResultActionHandler(this, 0)::invoke))
            viewModel.blockUi.observe(viewLifecycleOwner, BlockUiObserver(this, 0))
            viewModel.showRecentQueries.observe(viewLifecycleOwner, RecentQueriesObserver(this, 0))
            viewModel.refreshing.observe(viewLifecycleOwner, RefreshingObserver(this, 0))
            viewModel.loading5.observe(viewLifecycleOwner, VisibilityLambda(this))
            viewModel.searchQueryLive.observe(viewLifecycleOwner, Observer(SearchTextHandler(this)::invoke))
        } catch (e: Exception) {
        }
        // These sources may be null, in which case no observer is attached. They sit outside the
        // try, so a failure here is not swallowed.
        viewModel.contractTypesFilter?.observe(viewLifecycleOwner, Observer(ResponseHandler(this, 0)::invoke))
        viewModel.counterPartyList?.observe(viewLifecycleOwner, Observer(CounterPartyMapper(this)::invoke))
        viewModel.requesterNames?.observe(viewLifecycleOwner, Observer(RequesterMapper(this)::invoke))
        viewModel.requesterDepartments?.observe(viewLifecycleOwner, Observer(DepartmentMapper(this)::invoke))
        viewModel.ownedByFilter?.observe(viewLifecycleOwner, Observer(FilterResultHandler(this, 0)::invoke))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))

        binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            .setOnClickListener(ClearSearchClickListener(this, 0))
        binding.searchView.setOnClickListener(this)

        // Held outside the listener so each keystroke can cancel the filter started by the one
        // before it.
        var userDataTextSearchJob: Job? = null
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Whitespace-only submissions leave the search query unchanged.
                if (query.trim().length > 0) {
                    //Once the submit btn pressed it get the exact Search text
                    viewModel.searchQuery.value = query
                }
                // Returning false lets SearchView carry out its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Cancelled before the blank check, so clearing the text also drops a pending
                // filter.
                userDataTextSearchJob?.cancel()

                if (newText.trim().length > 0) {
                    userDataTextSearchJob = launch(
                        Dispatchers.Main
                    ) {
                        newText.let {
                            // A suspension point. A job cancelled by the next keystroke before it
                            // resumes never reaches getFilteredData.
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

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null && activity.currentFocus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The non-null assertion relies on the currentFocus check above; without a focused
            // view there is no keyboard window to hide.
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Every menu item is reported as handled, so none falls through to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true
}
