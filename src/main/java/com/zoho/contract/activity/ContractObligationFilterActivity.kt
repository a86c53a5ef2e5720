/*
 * Edits a set of obligation filters and returns them to the launching screen as an activity
 * result. onCreate reads earlier selections and due-date settings from the launch intent. It marks
 * the matching items in each option list, writes summary text into the four dropdowns and primes
 * the date spinner. Dropdown clicks open selection dialogs or the chip filter fragment, and each
 * change reruns updateFilterCount, whose LiveData value feeds the count listener and the returned
 * total. Reset clears every list and the spinner in place without closing; apply packs the state
 * into a RESULT_OK intent and finishes.
 */
package com.zoho.contract.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.databinding.DataBindingUtil
import app.contract.detail2.ContractObligationFilterClickListener
import app.contract.detail2.ObligationFilterApplyListener
import app.contract.detail2.ObligationFilterCountListener
import app.contract.detail2.ObligationFilterSearchListener
import app.contract.detail2.ObligationInjectBase
import app.contract.detail2.ObligationPrimaryFilterClickListener
import app.contract.detail2.ObligationSecondaryFilterClickListener
import app.contract.detail2.ObligationSecondaryFilterOpener
import app.contract.viewmodel.ObligationFilter
import app.contract.viewmodel.ObligationViewModel
import app.databinding.FormBaseBinding
import app.contract.detail2.ObligationSelectionListener
import selection.SelectionDialogs
import app.filter.AssignedToSelectionListener
import app.filter.ChipFilterFragment
import app.filter.FilterItem
import app.resources.AppResources
import app.resources.MenuFontUtils
import app.ui3.StatusBarKt
import app.ui3.UiUtils
import com.zoho.common.model.ActivitiesFilterModel

/**
 * Implements AssignedToSelectionListener so the assigned-to picker reports its choice through
 * onItemsSelected; hideFilterFragment overrides a member inherited from ObligationInjectBase.
 */
class ContractObligationFilterActivity : ObligationInjectBase(), AssignedToSelectionListener {
    /**
     * Bound in onCreate; every method below reads views through it, so none may run before
     * setContentView.
     */
    lateinit var binding: FormBaseBinding
    /**
     * Non-null only while the chip filter fragment is attached; onBackPressed uses this to choose
     * between closing the fragment and leaving the screen.
     */
    var filterFragment: ChipFilterFragment? = null

    lateinit var filterMenu: MenuItem
    /**
     * Due-date values read from the launch intent and copied into the date spinner; the result
     * intent is built from the spinner, not from these fields. dateOption is -1 when the caller
     * passed none, and reset puts it back to -1.
     */
    var displayDate: String? = null
    var dateOption: Int? = null
    var specificDate: String? = null
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Latest active-filter total, written only by updateFilterCount and sent back as
     * obligationTotalFilterCount on apply.
     */
    val filterCountLiveData = MutableLiveData<Int>()
    val viewModel: ObligationViewModel by viewModels()
    /**
     * Each group pairs the full option list with the chosen subset: the full lists carry the
     * selected flags shown in dialogs, and the subsets are what apply returns.
     */
    var categoryItems = ArrayList<FilterItem>();
    var selectedCategories = ArrayList<FilterItem>();
    var priorityItems = ArrayList<FilterItem>()
    var selectedPriorities = ArrayList<FilterItem>()
    var taskTypeItems = ArrayList<FilterItem>()
    var selectedTaskTypes = ArrayList<FilterItem>()
    var assignedToItems = ArrayList<FilterItem>()
    var selectedAssignedTo = ArrayList<FilterItem>()

    companion object {
        const val NO_FILTER_TYPE = 0
    }

    /**
     * Builds the label followed by the count in brackets; if no count has been posted yet, the
     * value is null and the template renders it as the text null.
     */
    fun updateActionBarTitle() {
        val title = getString(R.string.obligation_list_label_name)
        val totalFilter = filterCountLiveData.value
        supportActionBar?.setTitle("${title} (${totalFilter.toString()})")
    }

    fun showFilterFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Opens the chip picker over the assigned-to options with the current picks; a fresh
        // instance is made on each call.
        filterFragment = ChipFilterFragment.newInstance(
            null, false,
            assignedToItems,
            selectedAssignedTo,
            getString(R.string.filter_data_flag_all),
            viewModel.imgLoader
        )
        // The overlay container is shown and takes clicks and focus while the fragment is up;
        // hideFilterFragment reverses all four settings.
        binding.containerFrame.visibility = View.VISIBLE
        binding.containerFrame.isClickable = true
        binding.containerFrame.isFocusable = true
        binding.containerFrame.isFocusableInTouchMode = true
        filterFragment?.let {
            transaction.add(R.id.root_frame, it, null)
            // No back-stack entry is kept, so the back key reaches onBackPressed, which removes
            // the fragment by hand.
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
        updateFilterCount()
    }

    // Counts each filter group that has a selection or entered text, plus the due date.
    fun updateFilterCount() {
        var totalFilter = 0

        // A group counts once when its selected list has more than one entry, else when its
        // dropdown holds more than one character. Example: one category chosen with text "Legal"
        // gives 0 from size but 1 from length, so the group still adds 1.
        totalFilter += if (selectedCategories.size > 1) 1 else {
            if (binding.endDropdown.length() > 1) 1 else 0
        }
        totalFilter += if (selectedPriorities.size > 1) 1 else {
            if (binding.typeDropdown.length() > 1) 1 else 0
        }
        totalFilter += if (selectedAssignedTo.size > 1) 1 else {
            if (binding.startDropdown.length() > 1) 1 else 0
        }
        totalFilter += if (selectedTaskTypes.size > 1) 1 else {
            if (binding.statusDropdown.length() > 1) 1 else 0
        }
        // Blank or whitespace-only date text adds nothing; any other text adds one, so the total
        // ranges from 0 to 5.
        val text = binding.dateSpinner.displayText.orEmpty().trim()
        if (text.isNotEmpty()) {
            totalFilter++
        }
        // Setting the value notifies the observer registered in onCreate.
        filterCountLiveData.value = totalFilter
    }

    override fun onItemsSelected(spName: String?, list: List<FilterItem>) {
        // Keeps the passed list itself, not a copy, so reset's clear() also empties it; the cast
        // throws if the list is not an ArrayList.
        selectedAssignedTo = list as ArrayList<FilterItem>;
        // Writes all labels comma-joined, without the two-label shortening used by the other
        // dropdowns.
        binding.startDropdown.setText(list.map { it.label }.joinToString())
        updateFilterCount()
    }

    override fun onBackPressed() {
        // Back first closes an open chip filter; only when none is open does it leave the screen.
        if (filterFragment != null) {
            hideFilterFragment()
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before the toolbar and dropdown views below are looked up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_obligation_filter)
        StatusBarKt.setStatusBarColor2(
            this,
            AppResources.getColor(R.color.colorObservationBlackBAT)
        )
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_black)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(
            getString(R.string.obligation_filter_options)
        )
        // Replaces the title set just above with the list label and count.
        updateActionBarTitle()
        // Both option lists are required extras; the !! throws if the caller omits either.
        categoryItems = intent.getParcelableArrayListExtra("OBLIGATIONCATEGORYLISTSPINNER")!!;
        assignedToItems = intent.getParcelableArrayListExtra("OBLIGATIONASSIGNEDTOLISTSPINNER")!!;
        binding.dateSpinner.setSupportFragmentManager(supportFragmentManager)
        // These casts throw unless the model lists are ArrayLists at runtime.
        priorityItems = ActivitiesFilterModel.priorityFilterList as ArrayList<FilterItem>;
        taskTypeItems = ActivitiesFilterModel.taskTypeFilterList as ArrayList<FilterItem>;

        // Previously applied selections; these keys match the ones written on apply, leading
        // spaces included, so a caller can pass a previous result straight back in.
        val selectedCategoryFilters =
            intent.getParcelableArrayListExtra<FilterItem>(" obligation category")
        val selectedPriorityFilters =
            intent.getParcelableArrayListExtra<FilterItem>(" obligation priority")
        val selectedTaskTypeFilters =
            intent.getParcelableArrayListExtra<FilterItem>(" obligation task type")
        val selectedAssignedToFilters =
            intent.getParcelableArrayListExtra<FilterItem>(" obligation assigned to")
        displayDate = intent.getStringExtra(" obligation display date")
        // getIntExtra never returns null, so dateOption is always set and the dateOptions
        // assignment below always runs, with -1 when the extra is absent.
        dateOption = intent.getIntExtra("obligation date option", -1)
        startDate = intent.getStringExtra("obligation start date")
        endDate = intent.getStringExtra("obligation end date")
        specificDate = intent.getStringExtra("obligation specific date")
        selectedCategoryFilters?.let {
            selectedCategories = it
            // Marks each option whose id matches a selected filter, so the dialog opens with those
            // items checked.
            categoryItems.withIndex().forEach { (index, filterItem) ->
                it.forEach { filter ->
                    if (filterItem.id == filter.id) {
                        categoryItems[index].selected = true
                    }
                }

                binding.endDropdown.setText(it.map { it.label }
                    .joinToString())

                // Shows the first two labels and the count of the rest.
                val labels = selectedCategories.map { it.label }
                // Example: labels A, B, C, D give "A, B, +2"; two or fewer labels are simply
                // joined with commas.
                val displayText = if (labels.size > 2) {
                    labels[0] + ", " + labels[1] + ", +" + (labels.size - 2)
                } else {
                    labels.joinToString()
                }

                binding.endDropdown.setText(displayText)
            }
        }
        selectedPriorityFilters?.let {
            selectedPriorities = it;
            priorityItems.withIndex().forEach { (index, priorityItem) ->
                it.forEach { filter ->
                    if (priorityItem.id == filter.id) {
                        priorityItems[index].selected = true
                    }
                }
                binding.typeDropdown.setText(it.map { it.label }
                    .joinToString())

                val labels = selectedPriorities.map { it.label }
                val displayText = if (labels.size > 2) {
                    labels[0] + ", " + labels[1] + ", +" + (labels.size - 2)
                } else {
                    labels.joinToString()
                }

                binding.typeDropdown.setText(displayText)
            }
        }
        selectedTaskTypeFilters?.let { taskTypeFilters ->
            selectedTaskTypes = taskTypeFilters;
            // Task-type marking and text only run when priority selections were also passed in.
            taskTypeItems.forEachIndexed { index, taskTypeItem ->
                selectedPriorityFilters?.let {
                    taskTypeFilters.forEach { filter ->
                        if (taskTypeItem.id == filter.id) {
                            taskTypeItems[index].selected = true
                        }
                    }
                    binding.statusDropdown.setText(taskTypeFilters.map { it.label }
                        .joinToString())

                    val labels = selectedTaskTypes.map { it.label }
                    val displayText = if (labels.size > 2) {
                        labels[0] + ", " + labels[1] + ", +" + (labels.size - 2)
                    } else {
                        labels.joinToString()
                    }

                    binding.statusDropdown.setText(displayText)
                }
            }
        }
        // Routed through the same handler as a live pick, which also sets the text and recounts.
        selectedAssignedToFilters?.let { onItemsSelected(null, it) }

        // A saved display text counts as an active date filter, so the count is refreshed.
        displayDate?.let {
            binding.dateSpinner.displayText = it
            updateFilterCount()
        }
        dateOption?.let { binding.dateSpinner.dateOptions = it }
        startDate?.let { binding.dateSpinner.startingDate = it }
        endDate?.let { binding.dateSpinner.endDate = it }
        specificDate?.let { binding.dateSpinner.specifiedDate = it }

        // The observer is added after the initial fill and receives the current count once the
        // activity is started.
        filterCountLiveData.observe(this, ObligationFilterCountListener(this)::invoke)

        // Spinner options are loaded after its saved values are assigned; any date change triggers
        // a recount.
        binding.dateSpinner.setData(ActivitiesFilterModel.dueOnSpinnerObligationList);
        binding.dateSpinner.setListener { updateFilterCount() }
        // Category taps open the dialog directly; the other fields hand their clicks to separate
        // listener objects that are given this activity.
        binding.endDropdown.setOnClickListener { showCategoryDialog() }
        binding.endLayout.setOnClickListener { showCategoryDialog() }
        binding.typeDropdown.setOnClickListener(ContractObligationFilterClickListener(this));
        binding.dateLayout.setOnClickListener(ObligationPrimaryFilterClickListener(this));
        binding.statusDropdown.setOnClickListener(ObligationSecondaryFilterClickListener(this));
        binding.typeLayout.setOnClickListener(ObligationSecondaryFilterOpener(this));
        binding.startDropdown.setOnClickListener(ObligationFilterApplyListener(this));
        binding.startLayout.setOnClickListener(ObligationFilterSearchListener(this));

        // Final recount covers every group filled above.
        updateFilterCount()

    }

    /** Lists the obligation categories with the chosen ones checked. */
    fun showCategoryDialog() {
        // selectedCategories supplies the checked state, and ObligationSelectionListener receives
        // the result.
        SelectionDialogs.show(
            selectedCategories,
            this,
            getString(R.string.filter_category),
            false,
            categoryItems,
            ObligationSelectionListener(this)
        )
    }

    /**
     * filterMenu is assigned here, so it is usable only after the menu has been created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)
        filterMenu = menu.findItem(R.id.action_filter_apply)
        val resetMenu = menu.findItem(R.id.action_filter_reset)
        val applyTitle = filterMenu.title
        val applyTitleSpannable = SpannableString(applyTitle)
        val applyColor = AppResources.getColor(R.color.apply_black_theme)
        // Colours the whole title, from 0 to its length; the reset title gets the same colour
        // below.
        applyTitleSpannable.setSpan(
            ForegroundColorSpan(applyColor), 0,
            applyTitleSpannable.length, 0
        )
        val resetTitle = resetMenu.title
        val resetTitleSpannable = SpannableString(resetTitle)
        val resetTitleColor = AppResources.getColor(R.color.apply_black_theme)
        resetTitleSpannable.setSpan(
            ForegroundColorSpan(resetTitleColor), 0,
            resetTitleSpannable.length, 0
        )
        // Both titles are made bold before being set back on their items.
        UiUtils.makeBold(applyTitleSpannable)

        UiUtils.makeBold(resetTitleSpannable)
        filterMenu.setTitle(applyTitleSpannable)
        resetMenu.setTitle(resetTitleSpannable)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Calls the base back handling directly, so an open chip filter is not closed first as it
        // is in onBackPressed.
        if (id == android.R.id.home) {
            super.onBackPressed()
        }
        else if (id == R.id.action_filter_apply) {

            // Packs the selected lists, the count and the spinner's current date values under the
            // same keys onCreate reads, then closes with RESULT_OK.
            val returnIntent = Intent()

            returnIntent.putExtra("obligationTotalFilterCount", filterCountLiveData.value)
            returnIntent.putParcelableArrayListExtra(
                " obligation category",
                selectedCategories
            )
            returnIntent.putParcelableArrayListExtra(
                " obligation priority",
                selectedPriorities
            )
            returnIntent.putParcelableArrayListExtra(
                " obligation task type",
                selectedTaskTypes
            )
            returnIntent.putParcelableArrayListExtra(
                " obligation assigned to",
                selectedAssignedTo
            )
            returnIntent.putExtra(" obligation display date", binding.dateSpinner.displayText)
            returnIntent.putExtra("obligation date option", binding.dateSpinner.dateOptions)
            returnIntent.putExtra("obligation start date", binding.dateSpinner.startingDate)
            returnIntent.putExtra("obligation end date", binding.dateSpinner.endDate)
            returnIntent.putExtra("obligation specific date", binding.dateSpinner.specifiedDate)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else if (id == R.id.action_filter_reset) {
            // Reset keeps the screen open. It clears the selected flags in the full lists, empties
            // the subsets in place, blanks the four dropdowns and the spinner, and returns the
            // date fields to their no-value defaults.
            viewModel.filterData = ObligationFilter()
            categoryItems.forEach { it.selected = false }
            priorityItems.forEach { it.selected = false }
            taskTypeItems.forEach { it.selected = false }
            assignedToItems.forEach { it.selected = false }
            selectedCategories.clear()
            selectedPriorities.clear()
            selectedTaskTypes.clear()
            selectedAssignedTo.clear()
            binding.endDropdown.setText(null)
            binding.typeDropdown.setText(null)
            binding.statusDropdown.setText(null)
            binding.startDropdown.setText(null)
            binding.dateSpinner.displayText = null
            binding.dateSpinner.specifiedDate = null
            binding.dateSpinner.reset()
            binding.dateSpinner.startingDate = null
            binding.dateSpinner.endDate = null
            binding.dateSpinner.dateOptions = null
            displayDate = null
            dateOption = -1
            specificDate = null
            startDate = null
            endDate = null
        }

        // Every branch falls through to the base handler, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Menu fonts are applied each time the menu is prepared.
        MenuFontUtils.applyMenuFonts(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the back stack and reports the up action as handled.
        val fm = supportFragmentManager
        fm.popBackStack()
        return true
    }

    override fun hideFilterFragment() {
        val fragmentManager = supportFragmentManager
        // Acts only when a fragment is attached in root_frame and this activity still holds it;
        // clearing filterFragment lets the next back press leave the screen.
        if (fragmentManager.findFragmentById(R.id.root_frame) != null) {
            filterFragment?.let {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
                binding.containerFrame.visibility = View.GONE
                binding.containerFrame.isClickable = false
                binding.containerFrame.isFocusable = false
                binding.containerFrame.isFocusableInTouchMode = false
                filterFragment = null
            }
        }
    }
}
