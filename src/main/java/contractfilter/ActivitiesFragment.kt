/*
 * Lists either obligations or approvals in a tabbed pager with a search field and a filter screen,
 * and keeps the pager's adapter in step with the view model's query and filter. onCreateView sets
 * up the view model for the chosen list; onViewCreated builds the adapter, resets filter and
 * query, wires search and tabs, then collects activitiesFlow. Each emission becomes label strings
 * written onto the adapter, which is set on the pager again with the page kept. switchList, the
 * filter action, applyPriorityFilter and applySearch change the filter through the view model,
 * which feeds that same flow.
 */
package contractfilter
import androidx.core.content.res.ResourcesCompat

import app.filter.FilterItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.FontRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.activity.DetailPagerAdapter
import app.analytics2.EngagementTracker
import app.contract.detail.ActivitiesViewModel2
import app.contract.detail.loadObligationCategories
import app.contract.detail2.ObligationFilterCloseHandler
import app.contract.detail2.ObligationFilterResetHandler
import app.databinding3.AbstractTabsBinding
import app.resources.AppResources
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity
import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity
import com.zoho.contract.contractactivity.viewmodel.ActivitiesTwoFilter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import usagetracking.UsageTracker
import app.scope.JobScopedActivity

class ActivitiesFragment : JobScopedActivity() {

    /**
     * Null until onViewCreated builds it; the flow collector skips any emission that arrives while
     * it is still null, and switchList clears its fields in place.
     */
    var pagerAdapter: DetailPagerAdapter? = null

    // Data binding
    var binding: AbstractTabsBinding? = null

    // Built by the activity's Hilt factory (its key set names ActivitiesViewModel2), kept in this
    // fragment's own store.
    val viewModel: ActivitiesViewModel2 by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Empty until the first category list arrives; each later emission replaces the whole list,
     * and it is passed to the filter screen as CATEGORY_FILTER_VALUE.
     */
    var categories = arrayListOf<FilterItem>()

    /**
     * True selects obligations. It decides the view model's first-page and selectable flags, the
     * tracked event, which filter screen opens and whether pages show a header. Only switchList
     * changes it.
     */
    var isObligationList: Boolean = true

    /**
     * Registered as the object is built, as the Activity Result API requires registration before
     * the fragment is created; the filter screen's result goes to ActivitiesFilterResultHandler.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivitiesFilterResultHandler(this))

    private val clickListener = ClearFilterClickListener(this)

    /**
     * Selected and reselected tabs get the medium font; an unselected tab gets the font resource
     * passed as a literal id.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            applyTabFont(tab?.view, R.font.roboto_medium_500)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            applyTabFont(tab?.view, 2131296266)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            applyTabFont(tab?.view, R.font.roboto_medium_500)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AbstractTabsBinding.inflate(inflater, container, false)

        // The view model is configured before it is bound, so the layout's first binding already
        // sees isFirstPage and the paging state's selectable flag.
        viewModel?.apply {
            isFirstPage = isObligationList
            activityPagingState.selectable = isObligationList
            loadObligationCategories()
        }
        binding?.setVariable(190, viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding?.lifecycleOwner=viewLifecycleOwner

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // categories are not written after the view is gone.
        viewModel?.categoryListLiveData?.observe(viewLifecycleOwner
        ) { result ->
            categories = result.spinnerList
        }


        // Any exception from tracking is swallowed, so a tracking failure never stops the view
        // from being returned.
        try {
            if (UsageTracker.isUsageTrackingEnabled()) {
                if (isObligationList) {
                    EngagementTracker.trackEvent(
                        "OBLIGATION_LIST_LOADED",
                        "ACTIVITIES_GROUP"
                    )
                } else {
                    EngagementTracker.trackEvent(
                        "APPROVAL_LIST_LOADED",
                        "ACTIVITIES_GROUP"
                    )
                }

            }
        } catch (e: Exception) {
            // Tracking failures are ignored
        }
        // Safe to unwrap because binding was assigned a few lines above.
        return binding!!.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item reports true, so the event is always consumed here. The toolbar's filter
        // opens the list's filter screen with the filter in force; the approval status row is
        // hidden on the pending page (0).
        when (item.itemId) {
            // If no filter is set, f is null, so every list extra and date extra is null and the
            // date option is sent as -1. Both filter screens get the same extras, the obligation
            // and the approval keys alike.
            R.id.action_filter -> viewModel.filterState.value.let { f ->
                filterLauncher.launch(Intent(activity, if (isObligationList) ObligationsFilterActivity::class.java else ApprovalsFilterActivity::class.java)
                    .putParcelableArrayListExtra("CATEGORY_FILTER_VALUE", categories)
                    .putParcelableArrayListExtra("Activity Obligation Category", f?.category)
                    .putParcelableArrayListExtra("Activity Obligation Priority", f?.priority)
                    .putParcelableArrayListExtra("Activity Obligation Status", f?.status)
                    .putParcelableArrayListExtra("Activity Obligation Task Type", f?.taskType)
                    .putParcelableArrayListExtra("Activity Obligation Assigned to", f?.assignedTo)
                    .putParcelableArrayListExtra("Activity approval approvalStatus", f?.approvalStatus)
                    .putParcelableArrayListExtra("Activity approval requested for", f?.requestedFor)
                    .putParcelableArrayListExtra("Activity approval counterparty", f?.counterParty)
                    .putExtra("Activity obligation display date key", f?.displayDate)
                    .putExtra("Activity obligation date option key", f?.dateOption ?: -1)
                    .putExtra("Activity obligation start date key", f?.startDate)
                    .putExtra("Activity obligation end date key", f?.endDate)
                    .putExtra("Activity obligation specified date key", f?.specificDate)
                    .putExtra("is pending page", if (binding?.pager?.currentItem == 0) 0 else 1))
            }
        }
        return true
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the filter screen, so the search field
        // does not come back focused.
        binding?.searchField?.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val showHeader = isObligationList
        val isLoaded = viewModel?.isLoaded!!

        // visiblePageCount starts as a MutableLiveData with no value; it gets one when the
        // collector calls updateVisiblePageCount.
        val adapter = DetailPagerAdapter(this).apply {
            this.showHeader = showHeader
            visiblePageCount = MutableLiveData()
        }
        pagerAdapter = adapter
        binding?.pager?.adapter = adapter
        // Lets the user swipe between the pages as well as tap the tabs.
        binding?.pager?.isUserInputEnabled = true

        resetTabCounts()

        // Each new view starts from an empty filter and a null query; both reach the adapter
        // through activitiesFlow.
        viewModel.applyFilter(
            ActivitiesTwoFilter(
            )
        )

        viewModel.setSearchQuery(null)

        binding?.searchField?.onFocusChangeListener = FocusChangeListener(this)
        binding?.filterBinding?.clearButton?.setOnClickListener(clickListener)
        binding?.imageView?.setOnClickListener(ObligationFilterCloseHandler(1, this))

        binding?.searchField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit starts its own coroutine and earlier ones are not cancelled. s is the live
            // Editable, so after the 500 ms pause it holds the text as it is then. Any trimmed
            // text shows the clear icon and sets the query untrimmed; blank text such as "  " sets
            // the empty string, not null.
            override fun afterTextChanged(s: Editable?) {
                launch {
                    delay(500L)
                    val length = s?.trim()?.length!!
                    if (length > 0) {
                        binding?.imageView?.visibility = View.VISIBLE
                        viewModel?.setSearchQuery(s.toString())
                    } else {
                        viewModel?.setSearchQuery("")
                    }
                }
            }
        })

        binding?.searchField?.findViewById<ImageView>(R.id.open_search_view_clear_button)
            ?.setOnClickListener(ObligationFilterResetHandler(1, this))

        // Must follow the adapter assignment, since TabLayoutMediator.attach throws when the pager
        // has no adapter.
        setupTabs()

        // The pager neither saves nor restores its own state, so the page is always set explicitly
        // to 0.
        binding?.pager?.isSaveEnabled = false

        binding?.pager?.setCurrentItem(0)

        // Collected in the view's lifecycle scope, so collection ends when the view is destroyed.
        // For labels High and Low, joinNames gives "[High,Low]"; an empty or null list gives null.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.activitiesFlow?.collect { (query, filters) ->
                val category = joinNames(filters.category)
                val priority = joinNames(filters.priority)
                val status = joinNames(filters.status)
                val taskType = joinNames(filters.taskType)
                val endDate = filters.endDate
                val fromDate = filters.startDate
                val specificDate = filters.specificDate
                val assignedTo = joinNames(filters.assignedTo)

                val dateOption = filters.dateOption
                val approvalStatus = joinNames(filters.approvalStatus)
                val requestedFor = joinNames(filters.requestedFor)
                val counterParty = joinNames(filters.counterParty)
                if (pagerAdapter != null) {
                    // Read before the adapter is set on the pager again, so the same page can be
                    // reselected afterwards.
                    val currentIndex = binding?.pager?.currentItem
                    pagerAdapter?.apply {

                        searchKeyword = query
                        categoryNames = category
                        priorityNames = priority
                        statusNames = status
                        taskTypeNames = taskType
                        this.endDate = endDate
                        this.startDate = fromDate
                        this.specificDate = specificDate
                        assignedToNames = assignedTo
                        pageCountValue = dateOption
                        pageSubtitle = approvalStatus
                        pageFooter = requestedFor
                        pageTitle = counterParty

                        updateVisiblePageCount()
                    }?.also { ada ->
                        binding?.pager?.adapter = ada
                    }

                    // A positive visible count shows the badge; zero hides it and puts " (0)" back
                    // into the count text.
                    if ((pagerAdapter?.visiblePageCount?.value!!) > 0) {
                        binding?.filterBinding?.badge?.visibility = View.VISIBLE
                    } else {
                        resetTabCounts()
                    }

                    if (currentIndex != null) {
                        binding?.pager?.setCurrentItem(currentIndex)
                    }
                }
            }
        }
    }

    private fun setupTabs() {
        binding?.let { b ->
            val tabLayout = b.tabLayout
            val pager = b.pager
            // TabConfigurator receives this fragment and sets up each tab the mediator creates for
            // the adapter's pages.
            TabLayoutMediator(
                tabLayout, pager,
                TabConfigurator(this)
            )
                .attach()

            // TabLayout skips a listener it already holds, so calling setupTabs again from
            // switchList does not add this one twice.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)

            val firstTab = tabLayout.getTabAt(0)
            // Adding a listener does not fire for the tab already selected, so the first tab gets
            // its font here.
            applyTabFont(firstTab?.view, R.font.roboto_medium_500)
        }
    }

    /**
     * Hides the filter badge and resets the filter count.
     */
    fun resetTabCounts() {
        binding?.filterBinding?.badge?.visibility = View.GONE
        binding?.filterBinding?.countText?.text = " (0)"
    }

    /**
     * switch list (obligation <-> approval).
     */
    fun switchList(position: Int) {
        // Acts only when position names the other list: 0 while approvals are shown, or 1 while
        // obligations are. Any other position, or the list already shown, does nothing. Example:
        // showing obligations with position 1 sets isObligationList to false.
        if (position == 0 && !isObligationList || position == 1 && isObligationList) {
            isObligationList = position == 0
            pagerAdapter?.apply {
                showHeader = isObligationList
                categoryNames = null
                priorityNames = null
                statusNames = null
                taskTypeNames = null
                endDate = null
                startDate = null
                specificDate = null
                assignedToNames = null
                pageCountValue = null
                pageTitle = null
                pageSubtitle = null
                pageFooter = null
                visiblePageCount.value = 0
                resetTabCounts()
            }?.also {
                binding?.pager?.adapter = it
                setupTabs()
            }

            binding?.pager?.setCurrentItem(0)
            binding?.searchField?.clearFocus()
            // Setting the text also runs the search watcher, which sets the query to the empty
            // string 500 ms later, after the null query set below.
            binding?.searchField?.setText(null)

            // The keyboard is hidden only when the window has a focused view whose token can be
            // used.
            activity?.let { act ->
                if (act.currentFocus != null) {
                    (act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
                }
            }
            viewModel?.setSearchQuery(null)
            viewModel?.applyFilter(
                ActivitiesTwoFilter()
            )
        }
    }

    // ---------------------------
    // Filter & UI helpers
    // ---------------------------
    /**
     * apply priority filter
     */
    fun applyPriorityFilter(value: String) {
        val priority = arrayListOf<FilterItem>()
        // Compared against localized strings; any value other than the high or medium string,
        // including an unknown one, becomes Low. Labels are localized, while the value is the
        // fixed English word.
        when (value) {
            getString(R.string.high) -> {
                priority.add(
                    FilterItem(
                        AppResources.getString(R.string.high),
                        "High",
                        null
                    )
                )
            }

            getString(R.string.medium) -> {
                priority.add(
                    FilterItem(
                        AppResources.getString(R.string.medium),
                        "Medium",
                        null
                    )
                )
            }

            else -> {
                priority.add(
                    FilterItem(
                        AppResources.getString(R.string.low),
                        "Low",
                        null
                    )
                )
            }
        }
        // Build one filter with priority only
        viewModel?.setSearchQuery(null)
        viewModel?.applyFilter(
            ActivitiesTwoFilter(priority = priority)
        )

        // Show count (1) for the single applied filter
        binding?.filterBinding?.countText?.text = " (1)"
    }

    fun applySearch(value: String) {
        // Sets a category filter, not a search query: value is both label and value, and the query
        // and every other criterion are cleared.
        viewModel?.setSearchQuery(null)
        // Build one filter with the category only
        viewModel?.applyFilter(
            ActivitiesTwoFilter(
                category = arrayListOf(FilterItem(value, value, null))
            )
        )
        // Show count (1) for the single applied filter
        binding?.filterBinding?.countText?.text = " (1)"
    }


    /**
     * Applies the given font to the text views of a tab.
     */
    fun applyTabFont(tabLayout: TabLayout.TabView?, @FontRes fontRes: Int) {
        // A null tab view does nothing; only direct TextView children get the font, which is
        // looked up again for each child.
        tabLayout?.let {
            (0..tabLayout.childCount - 1).forEach { id ->
                val child = tabLayout.getChildAt(id)
                if (child is TextView) {
                    child.typeface = ResourcesCompat.getFont(requireContext(), fontRes)
                }
            }
        }
    }

    companion object {
        /**
         * Takes the list's printed form, such as "[A, B]", and removes the space after each comma,
         * giving "[A,B]". The space is also removed from a label containing ", ". A null list, or
         * a result ending in "[]" such as an empty list's, gives null.
         */
        fun joinNames(items: ArrayList<FilterItem>?): String? {
            val result = items?.map { it.label }?.toString()?.replace(", ", ",")
            if (result?.endsWith("[]") == true) {
                return null
            } else {
                return items?.map { it.label }?.toString()?.replace(", ", ",")
            }
        }
    }

}
