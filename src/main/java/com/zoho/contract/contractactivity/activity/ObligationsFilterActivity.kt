/*
 * Lets the user choose obligation filters (category, priority, status, task type, assignee and a
 * due date) and returns them to the caller as intent extras. onCreate reads the full option lists
 * from ActivitiesFilterModel and the intent, restores any earlier selection passed in under the
 * same keys, and wires the click handlers. Each selection lives in a selected* list, and a summary
 * of it is written to that field's text view. updateFilterCount derives a count from those lists
 * and texts into filterCount, and an observer on filterCount refreshes the toolbar title. The
 * apply menu item sends everything back and finishes; the clear item resets every field in place;
 * assignees are picked in a ChipFilterFragment shown in the frame container.
 */
package com.zoho.contract.contractactivity.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData

import androidx.databinding.DataBindingUtil

import app.contract.detail.ActivitiesViewModel
import app.databinding3.AbstractFormBinding
import app.filter.AssignedToSelectionListener
import app.filter.ChipFilterFragment
import app.filter.FilterItem
import app.resources.AppResources
import app.resources.MenuFontUtils
import app.session.UserSessionStore
import app.contract.ui5.ObligationsReceiverRegistrar
import app.ui3.UiUtils
import app.ui3.StatusBarKt.setStatusBarColor2
import app.contract.ui5.ObligationCategoryCallback
import app.contract.ui5.ObligationsFilterActivityBase
import app.contract.ui5.ObligationsFilterClickListener
import app.contract.ui5.ObligationsFilterClickListener2
import app.contract.ui5.ObligationsFilterOnClickOne
import app.contract.ui5.ObligationsFilterOnClickTwo
import app.contract.ui5.ObligationsFilterOnClickThree
import app.contract.ui5.ObligationsFilterOnClickFour
import app.contract.ui5.ObligationsFilterOnClickFive
import app.contract.ui5.ObligationsFilterOnClickSix
import app.contract.ui5.ObligationsFilterSelectionListener
import selection.SelectionDialogs
import app.contract.ui5.ObligationsFilterFinishListener
import app.contract.ui5.FilterClickListener
import com.zoho.common.model.ActivitiesFilterModel
import com.zoho.contract.contractactivity.viewmodel.ActivitiesTwoFilter

class ObligationsFilterActivity: ObligationsFilterActivityBase(), AssignedToSelectionListener {

    /**
     * Assigned in onCreate before anything else touches the layout; updateFilterCount and the menu
     * handlers read its views.
     */
    lateinit var mDataBinding: AbstractFormBinding
    /**
     * Assigned in onCreateOptionsMenu, so it must not be read before the menu has been created.
     */
    lateinit var filterMenu: MenuItem

    lateinit var clearFilterMenu: MenuItem
    val viewModel by viewModels<ActivitiesViewModel>()
    /**
     * Full option lists hold every choice with its selected flag, while the matching selected*
     * lists hold only the current picks; the selected* lists are what apply returns.
     */
    var categoryList: ArrayList<FilterItem> = arrayListOf()
    var selectedCategories: ArrayList<FilterItem> = arrayListOf()
    var priorityList: ArrayList<FilterItem> = arrayListOf()
    var selectedPriorities: ArrayList<FilterItem> = arrayListOf()
    var statusList: ArrayList<FilterItem> = arrayListOf()
    var selectedStatuses: ArrayList<FilterItem> = arrayListOf()
    var taskTypeList: ArrayList<FilterItem> = arrayListOf()
    var selectedTaskTypes: ArrayList<FilterItem> = arrayListOf()
    /**
     * Declared as val so the same list object is kept; the activeUsers observer appends to it and
     * showFilterFragment hands it to the chip fragment.
     */
    val assignedToList: ArrayList<FilterItem> = arrayListOf()
    var selectedAssignedTo: ArrayList<FilterItem> = arrayListOf()
    /**
     * Non-null only while the assignee chip fragment is shown; hideFilterFragment sets it back to
     * null.
     */
    var filterFragment : ChipFilterFragment? = null
    /**
     * Holds no value until updateFilterCount first runs; its observer rebuilds the title on every
     * change.
     */
    val filterCount = MutableLiveData<Int>()

    var displayDate: String? = null
    /**
     * getIntExtra returns -1 when the extra is missing, so after onCreate this is never null and
     * the dateOptions assignment below always runs.
     */
    var dateOption: Int? = null
    var startDate: String? = null
    var endDate: String? = null
    var specifiedDate: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView<AbstractFormBinding>(this, R.layout.activities_filter)
        mDataBinding.lifecycleOwner = this
        mDataBinding.executePendingBindings()
        mDataBinding.invalidateAll()

        // The date spinner receives the activity's fragment manager before any of its data or
        // listeners are set.
        mDataBinding.filterBinding.dateSpinner.setSupportFragmentManager(supportFragmentManager)
        // Starts the load of active users; the results arrive through the activeUsers observer
        // registered below.
        viewModel.loadActiveUsers()

        setStatusBarColor2(this, AppResources.getColor(R.color.actionBarMainExtraDark))

        // Each cast requires the model to expose an ArrayList; any other List type throws
        // ClassCastException here.
        priorityList = ActivitiesFilterModel.priorityFilterList as ArrayList<FilterItem>
        statusList = ActivitiesFilterModel.statusList as ArrayList<FilterItem>
        taskTypeList = ActivitiesFilterModel.taskTypeFilterList as ArrayList<FilterItem>
        // The caller must supply this extra: if it is missing, the null result fails the non-null
        // cast and onCreate throws.
        categoryList = intent.getParcelableArrayListExtra<FilterItem>("CATEGORY_FILTER_VALUE") as ArrayList<FilterItem>

        // Users are appended to the existing list, never replacing it; a null response adds nothing.
        viewModel.activeUsers.observe(this) { response ->
            response?.activeusers?.forEach { assignedToList.add(FilterItem(it.displayName, it.emailId, it.zuid.toString())) }
        }

        // The toolbar's up button shows a close icon, and a press on it is handled by the
        // android.R.id.home branch of onOptionsItemSelected.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        updateTitle()

        // These keys match the ones the apply branch writes, so a caller can pass a returned
        // result straight back in to reopen the screen with the same selection.
        val preSelectedCategories = intent.getParcelableArrayListExtra<FilterItem>("Activity Obligation Category")
        val preSelectedPriorities = intent.getParcelableArrayListExtra<FilterItem>("Activity Obligation Priority")
        val preselectedStatuses = intent.getParcelableArrayListExtra<FilterItem>("Activity Obligation Status")
        val preSelectedTaskType = intent.getParcelableArrayListExtra<FilterItem>("Activity Obligation Task Type")
        val preSelectedAssignedTo = intent.getParcelableArrayListExtra<FilterItem>("Activity Obligation Assigned to")


        displayDate = intent.getStringExtra("Activity obligation display date key")
        dateOption= intent.getIntExtra("Activity obligation date option key", -1)
        startDate = intent.getStringExtra("Activity obligation start date key")
        endDate = intent.getStringExtra("Activity obligation end date key")
        specifiedDate = intent.getStringExtra("Activity obligation specified date key")


        // Restores the spinner's visible text first, because updateFilterCount counts the date
        // filter from that text.
        displayDate?.let {
            mDataBinding.filterBinding.dateSpinner.displayText = it
            updateFilterCount()
        }

        dateOption?.let {
            mDataBinding.filterBinding.dateSpinner.dateOptions = it
        }
        startDate?.let {
            mDataBinding.filterBinding.dateSpinner.startingDate = it
        }

        endDate?.let {
            mDataBinding.filterBinding.dateSpinner.endDate = it
        }

        specifiedDate?.let {
            mDataBinding.filterBinding.dateSpinner.specifiedDate = it
        }

        // Marks each full-list item whose value appears in the incoming selection as selected,
        // then writes the summary text. For example, picks of A, B and C give "A, B, +1".
        if (preSelectedCategories!=null){
            selectedCategories = preSelectedCategories as ArrayList<FilterItem>
            // Items are matched by value rather than by reference, because items read from the
            // intent need not be the same objects as those in the full list.
            categoryList.forEachIndexed { index, filterItem ->
                preSelectedCategories.forEach {
                    if (filterItem.value == it.value) {
                        categoryList[index].selected = true
                    }
                }

                val displayText = formatDisplayText(preSelectedCategories.map { it.label })

                mDataBinding.filterBinding.categoryText.setText(displayText)
            }
        }

        // Priorities, statuses and task types are restored with the same value-matching pattern as
        // categories, each into its own list and text view.
        if (preSelectedPriorities!=null){
            selectedPriorities = preSelectedPriorities as ArrayList<FilterItem>
            priorityList.forEachIndexed { index, filterItem ->
                preSelectedPriorities.forEach {
                    if (filterItem.value == it.value) {
                        priorityList[index].selected = true
                    }
                }

                val displayText = formatDisplayText(preSelectedPriorities.map { it.label })

                mDataBinding.filterBinding.priorityText.setText(displayText)
            }
        }

        if (preselectedStatuses!=null){
            selectedStatuses = preselectedStatuses as ArrayList<FilterItem>
            statusList.forEachIndexed { index, filterItem ->
                preselectedStatuses.forEach {
                    if (filterItem.value == it.value) {
                        statusList[index].selected = true
                    }
                }

                val displayText = formatDisplayText(preselectedStatuses.map { it.label })

                mDataBinding.filterBinding.statusText.setText(displayText)
            }
        }

        if (preSelectedTaskType!=null){
            selectedTaskTypes = preSelectedTaskType as ArrayList<FilterItem>
            taskTypeList.forEachIndexed { index, filterItem ->
                preSelectedTaskType.forEach {
                    if (filterItem.value == it.value) {
                        taskTypeList[index].selected = true
                    }
                }

                val displayText = formatDisplayText(preSelectedTaskType.map { it.label })

                mDataBinding.filterBinding.taskTypeText.setText(displayText)
            }
        }


        // The assignee restore reuses onItemsSelected, the same path a fresh pick takes, so the
        // list, the text and the count are all updated together.
        if (preSelectedAssignedTo!=null){
            onItemsSelected(null, preSelectedAssignedTo)
        }
        // Starts on the main filter form with the date scroll view hidden.
        mDataBinding.filterBinding.primaryView.visibility = View.VISIBLE
        mDataBinding.dateBinding.scrollView.visibility = View.GONE

        // Each field has separate handlers for its text view and its surrounding layout. The
        // category row opens the selection dialog directly, and ObligationsFilterSelectionListener
        // receives what the user picks.
        mDataBinding.filterBinding.categoryText.setOnClickListener(ObligationsFilterOnClickOne(this))
        mDataBinding.filterBinding.categoryLayout.setOnClickListener {
            SelectionDialogs.show(selectedCategories, this, getString(2131953199), false, categoryList, ObligationsFilterSelectionListener(this))
        }
        mDataBinding.filterBinding.priorityText.setOnClickListener(ObligationsFilterOnClickTwo(this))
        mDataBinding.filterBinding.priorityLayout.setOnClickListener(ObligationsFilterOnClickThree(this))
        mDataBinding.filterBinding.statusText.setOnClickListener(ObligationsFilterOnClickFour(this))
        mDataBinding.filterBinding.statusLayout.setOnClickListener(ObligationsFilterOnClickFive(this))
        mDataBinding.filterBinding.taskTypeText.setOnClickListener(ObligationsFilterOnClickSix(this))
        mDataBinding.filterBinding.taskTypeLayout.setOnClickListener(ObligationsFilterClickListener2(this))
        mDataBinding.filterBinding.assignedToText.setOnClickListener(FilterClickListener(this))
        mDataBinding.filterBinding.assignedToLayout.setOnClickListener(ObligationsFilterClickListener(this))
        // Fills the spinner with the due-on options, and ObligationsFilterFinishListener is called
        // back when a date choice is finished.
        mDataBinding.filterBinding.dateSpinner.setData(ActivitiesFilterModel.dueOnSpinnerObligationList)
        mDataBinding.filterBinding.dateSpinner.setListener(ObligationsFilterFinishListener(this))
        // Recomputes the count after every restored text has been set. The observer is registered
        // afterwards; LiveData delivers the current value once the activity is active, so the
        // title then shows the restored count.
        updateFilterCount()
        filterCount.observe(this) { updateTitle() }

        // A logout broadcast closes this screen. From API 26 the receiver is registered through
        // ObligationsReceiverRegistrar; older versions use the plain registerReceiver call. The
        // screen-redirection receiver switches the same way at API 33.
        val intentFilter = IntentFilter("AppLoggedOut")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ObligationsReceiverRegistrar.register(this, logoutReceiver, intentFilter)
        } else {
            registerReceiver(logoutReceiver, intentFilter)
        }
        val screenRedirectionFilter = IntentFilter("ScreenRedirection")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ObligationsReceiverRegistrar.register(this, screenRedirectReceiver, screenRedirectionFilter)
        } else {
            registerReceiver(screenRedirectReceiver, screenRedirectionFilter)
        }

        // Exceptions from loading or observing the categories are caught and ignored, so onCreate
        // still completes when either step fails.
        try {
            try {
                viewModel.loadObligationCategories()
            }catch (e:Exception){

            }
            observeState()
        }catch (e:Exception){

        }
        observeState()
    }

    /**
     * Registers an ObligationCategoryCallback on obligationCategories, bound to this activity's
     * lifecycle.
     */
    fun observeState(){
        try {
            viewModel.obligationCategories.observe(this, ObligationCategoryCallback()::invoke)
        }catch (e:Exception){

        }
    }

    /**
     * Each of the five list fields adds 1 when its list holds more than one item, and otherwise
     * when its text is longer than one character; a non-blank date text adds 1 more, so the result
     * ranges from 0 to 6. Example: two categories give 1, a single priority shown as "High"
     * (length 4) gives 1, an empty status gives 0, and a date text of "Today" gives 1, for a total
     * of 3.
     */
    fun updateFilterCount() {
        var count = 0
        if (selectedCategories.size > 1){
            count++
        }else{
            if (mDataBinding.filterBinding.categoryText.text.length > 1) {
                count++
            }
        }
        if (selectedPriorities.size > 1){
            count++
        }else{
            if (mDataBinding.filterBinding.priorityText.text.length > 1) {
                count++
            }
        }
        if (selectedStatuses.size > 1){
            count++
        }else{
            if (mDataBinding.filterBinding.statusText.text.length > 1) {
                count++
            }
        }
        if (selectedTaskTypes.size > 1){
            count++
        }else{
            if (mDataBinding.filterBinding.taskTypeText.text.length > 1) {
                count++
            }
        }
        if (selectedAssignedTo.size > 1){
            count++
        }else{
            if (mDataBinding.filterBinding.assignedToText.text.length > 1) {
                count++
            }
        }
        if (mDataBinding.filterBinding.dateSpinner.displayText.orEmpty().trim().isNotEmpty()) {
            count++
        }
        filterCount.value = count
    }
    /**
     * Replaces the assignee selection with the given list, which must be an ArrayList or the cast
     * throws. It then rewrites the summary and recounts; the chip fragment's callback and the
     * restore step in onCreate both come through here.
     */
    override fun onItemsSelected(key: String?, data: List<FilterItem>) {
        selectedAssignedTo = data as ArrayList<FilterItem>
        val displayText = formatDisplayText(data.map { it.label })
        mDataBinding.filterBinding.assignedToText.setText(displayText)
        updateFilterCount()
    }

    // Shows the first two names followed by the number of remaining ones
    private fun formatDisplayText(names: List<String?>): String {
        return if (names.size > 2) {
            "${names[0]}, ${names[1]}, +${names.size - 2}"
        } else {
            names.joinToString()
        }
    }

    /**
     * Removes the chip fragment only when the frame holds a fragment and filterFragment is set.
     * The frame is then hidden and made non-clickable and non-focusable so it stops taking
     * touches. Clearing the field means the next show builds a fresh fragment.
     */
    override fun hideFilterFragment() {
        val filterAdapter = filterFragment
        if (supportFragmentManager.findFragmentById(R.id.frame) != null) {
            if (filterAdapter != null) {
                supportFragmentManager.commit {
                    remove(filterAdapter)
                }

                mDataBinding.frame.visibility = View.GONE
                mDataBinding.frame.isClickable = false
                mDataBinding.frame.isFocusable = false
                mDataBinding.frame.isFocusableInTouchMode = false
                filterFragment = null
            }
        }
    }

    /**
     * Builds a new chip fragment each time from the full assignee list and the current selection.
     * The frame is made visible, clickable and focusable so that it sits over the form and takes
     * its touches while the fragment is open.
     */
    fun showFilterFragment(){
        val myFragment = supportFragmentManager.beginTransaction()
        filterFragment = ChipFilterFragment.newInstance(
           null, false,
            assignedToList, selectedAssignedTo, getString(R.string.filter_assigned_to), viewModel.imgLoader
        )
        mDataBinding.frame.visibility = View.VISIBLE
        mDataBinding.frame.isClickable = true
        mDataBinding.frame.isFocusable = true
        mDataBinding.frame.isFocusableInTouchMode = true
        filterFragment?.let { myFragment.add(R.id.frame, it, null).setReorderingAllowed(true).commit() }
        updateFilterCount()
    }
    /**
     * On a logout broadcast, clears the stored session preferences through the view model's
     * appDataModule and closes this screen without setting a result.
     */
    val logoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            UserSessionStore.resetAllPrefs(viewModel.appDataModule)
            finish()
        }
    }
    val screenRedirectReceiver  = object  : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {

        }
    }
    /**
     * Any exception from unregistering is ignored, so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            unregisterReceiver(logoutReceiver)
            unregisterReceiver(screenRedirectReceiver)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Inflates the apply and clear items, assigns the lateinit menu fields, and replaces both
     * titles with bold text coloured across their full length.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home_filter, menu)

        filterMenu = menu.findItem(R.id.apply_filter)
        clearFilterMenu = menu.findItem(R.id.clear_filter)
        val s = SpannableString(filterMenu.title)
        val s2 = SpannableString(clearFilterMenu.title)
        s.setSpan(
            ForegroundColorSpan(
                AppResources.getColor(R.color.filterMenuText)
            ), 0, s.length, 0
        )
        s2.setSpan(
            ForegroundColorSpan(
                AppResources.getColor(R.color.filterMenuText)
            ), 0, s2.length, 0
        )
        UiUtils.makeBold(s)
        filterMenu.title = s
        UiUtils.makeBold(s2)
        clearFilterMenu.title = s2
        return true
    }

    /**
     * Every branch falls through to the superclass result, so the return value is always the one
     * super.onOptionsItemSelected gives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
            }

            // Writes each selection and the spinner's date state under the same keys onCreate
            // reads, adds the current count, returns RESULT_OK and closes the screen.
            R.id.apply_filter -> {
                val data = Intent()
                data.putParcelableArrayListExtra("Activity Obligation Category", selectedCategories)
                data.putParcelableArrayListExtra("Activity Obligation Priority", selectedPriorities)
                data.putParcelableArrayListExtra("Activity Obligation Status", selectedStatuses)
                data.putParcelableArrayListExtra("Activity Obligation Task Type", selectedTaskTypes)
                data.putParcelableArrayListExtra("Activity Obligation Assigned to", selectedAssignedTo)
                data.putExtra("Activity obligation display date key", mDataBinding.filterBinding.dateSpinner.displayText)
                data.putExtra("Activity obligation date option key", mDataBinding.filterBinding.dateSpinner.dateOptions)
                data.putExtra("Activity obligation start date key", mDataBinding.filterBinding.dateSpinner.startingDate)
                data.putExtra("Activity obligation end date key", mDataBinding.filterBinding.dateSpinner.endDate)
                data.putExtra("Activity obligation specified date key", mDataBinding.filterBinding.dateSpinner.specifiedDate)
                data.putExtra("ACTIVITIES_OBLIGATION_FILTER_COUNT_VALUE", filterCount.value)
                setResult(RESULT_OK, data)
                finish()
            }

            // Clears every field while the screen stays open. Deselecting both the selected and
            // the full lists covers items read from the intent, which may be different objects
            // from the full-list entries that share their value.
            R.id.clear_filter -> {
                val newFilter = ActivitiesTwoFilter()
                (selectedCategories + categoryList).forEach { it.selected = false }
                (selectedPriorities + priorityList).forEach { it.selected = false }
                (selectedStatuses + statusList).forEach { it.selected = false}
                (selectedTaskTypes + taskTypeList).forEach { it.selected = false}
                selectedAssignedTo.forEach { it.selected = false}
                selectedCategories.clear()
                selectedPriorities.clear()
                selectedStatuses.clear()
                selectedTaskTypes.clear()
                selectedAssignedTo.clear()
                mDataBinding.filterBinding.categoryText.setText(null)
                mDataBinding.filterBinding.priorityText.setText(null)
                mDataBinding.filterBinding.statusText.setText(null)
                mDataBinding.filterBinding.taskTypeText.setText(null)
                mDataBinding.filterBinding.assignedToText.setText(null)
                mDataBinding.filterBinding.dateSpinner.displayText = null
                mDataBinding.filterBinding.dateSpinner.specifiedDate =null
                mDataBinding.filterBinding.dateSpinner.reset()
                mDataBinding.filterBinding.dateSpinner.startingDate =null
                mDataBinding.filterBinding.dateSpinner.endDate =null
                mDataBinding.filterBinding.dateSpinner.dateOptions = null

                displayDate = null
                // -1 matches the default getIntExtra gives in onCreate when no date option was
                // passed.
                dateOption= -1
                startDate = null
                endDate = null
                specifiedDate = null

                // With every list and text now empty, the count becomes 0 and the filterCount
                // observer refreshes the title.
                updateFilterCount()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Applies the menu fonts each time the menu is prepared; the menu is only touched when it is
     * not null.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            MenuFontUtils.applyMenuFonts(menu)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Builds the title from the filters string followed by the current count in parentheses, read
     * directly from filterCount. For example, a count of 3 gives the filters string followed by
     * "(3)".
     */
    fun updateTitle() {
        val actionBar = supportActionBar
        actionBar?.title =
            getString(R.string.filters) + " (" + filterCount.value.toString() + ")"
    }


}
