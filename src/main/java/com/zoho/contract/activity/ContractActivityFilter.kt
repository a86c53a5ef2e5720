/*
 * Lets the user pick task type, assigned-to and date filters for a list of activities, then hands
 * the picks back to the caller as a result. onCreate seeds the lists, dropdown texts and date
 * spinner from intent extras. The dropdowns and their layouts open a ChipFilterFragment in
 * contentFrame, picks come back through onItemsSelected, and hideFilterFragment takes the picker
 * down. Each change runs updateFilterCount, whose LiveData value drives the toolbar title. The
 * filter action writes the state back under the same extra keys it was read from, and clear filter
 * empties the lists, texts and spinner.
 */
package com.zoho.contract.activity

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
import com.zoho.contract.R
import com.zoho.common.model.ActivitiesFilterModel
import app.databinding.DateRangeBinding
import app.filter.AssignedToSelectionListener
import app.filter.ChipFilterFragment
import app.contract.detail2.ContractActivityInjectBase
import app.resources.AppResources
import app.resources.MenuFontUtils
import app.filter.FilterItem
import app.ui3.UiUtils.makeBold
import app.ui3.StatusBarKt.setStatusBarColor2
import app.contract.viewmodel.ActivityFilter
import app.contract.viewmodel.ContractActivityViewModel

class ContractActivityFilter : ContractActivityInjectBase(), AssignedToSelectionListener {

    /**
     * Non-null only while the picker is attached. The click listeners test it so a second tap does
     * not add another copy, and hideFilterFragment sets it back to null.
     */
    var filterFragment: ChipFilterFragment? = null
    private val viewModel: ContractActivityViewModel by viewModels()
    /**
     * Number of filled filter sections, from 0 to 3. onCreate observes it so that each change
     * rewrites the title.
     */
    private val filterCount = MutableLiveData<Int>()
    /**
     * Choices offered to the picker, read from the ACTIVITYUSERSLIST extra. Their selected flags
     * mark the entries that match a task type id.
     */
    var userItems = arrayListOf<FilterItem>()
    /**
     * Current picks. This list and taskTypeItems are sent back in the result intent and emptied by
     * clear filter.
     */
    var assignedToItems = arrayListOf<FilterItem>()
    var activityTypeItems = arrayListOf<FilterItem>()
    var taskTypeItems = arrayListOf<FilterItem>()
    private lateinit var filterMenu: MenuItem
    lateinit var binding: DateRangeBinding
    /**
     * Date values read from the intent to seed the spinner. The result intent reads the spinner,
     * not these fields.
     */
    private var displayDate: String? = null
    private var dateOption: Int? = null
    private var specifiedDate: String? = null
    private var startDate: String? = null
    private var endDate: String? = null

    fun showFilterFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // The picker gets the full user list and the current assigned-to picks, and it reports
        // back through onItemsSelected.
        filterFragment = ChipFilterFragment.newInstance(
            null,
            true,
            userItems,
            assignedToItems,
            getString(R.string.res_0x7f11091a_zohoinvoice_android_tags_assignedto),
            viewModel.imageLoader
        )
        // The frame is made clickable and focusable so it takes touches and focus while the picker
        // is shown. hideFilterFragment undoes each of these settings.
        binding.contentFrame.visibility = View.VISIBLE
        binding.contentFrame.isClickable = true
        binding.contentFrame.isFocusable = true
        binding.contentFrame.isFocusableInTouchMode = true
        if (filterFragment != null) {
            transaction.add(R.id.contentFrame, filterFragment!!, null)
            // The picker is not added to the back stack, so a back press does not pop it.
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
        updateFilterCount()
    }

    fun updateTitle() {
        // Appends the current count in brackets, so a count of 2 gives the filter heading followed
        // by " (2)".
        supportActionBar?.setTitle(
            getString(R.string.res_0x7f1038ae_zoho_people_employeetab_heading_filter) + " (" + filterCount.value.toString() + ")")
    }

    // Counts the task type, assigned-to and date sections that hold a selection.
    fun updateFilterCount() {
        // A section counts if its list has more than one item or its text is longer than one
        // character. For example, one task type labelled Call gives text length 4, so count
        // becomes 1.
        var count = if (taskTypeItems.size > 1 || binding.startDropdown.text.length > 1) 1 else 0
        if (assignedToItems.size > 1 || binding.endDropdown.text.length > 1) count++

        val totalCount = if (binding.dateSpinner.displayText.orEmpty().trim().isNotEmpty()) count + 1 else count
        filterCount.value = totalCount
    }

    override fun onItemsSelected(query: String?, selectedUserList: List<FilterItem>) {
        // The cast needs an ArrayList, and it keeps the caller's list object rather than a copy.
        // Labels are joined with ", " and are never shortened to a "+N" form.
        assignedToItems = selectedUserList as ArrayList<FilterItem>
        binding.endDropdown.setText(assignedToItems.map { it.label }.joinToString())
        updateFilterCount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.date_range_bind_layout)
        setStatusBarColor2(this,  AppResources.getColor(R.color.colorPrimary3Day))
        binding.lifecycleOwner = this
        val fragmentManager = supportFragmentManager

        binding.dateSpinner.setSupportFragmentManager(fragmentManager)
        // The cast throws if the extra is missing, so callers must always send this list.
        userItems = intent.getParcelableArrayListExtra<FilterItem>("ACTIVITYUSERSLIST") as ArrayList<FilterItem>
        activityTypeItems = ActivitiesFilterModel.activityTypeSpinnerList as ArrayList<FilterItem>
        binding.dateSpinner.setData(ActivitiesFilterModel.dueOnSpinnerApprovalList)
        binding.dateSpinner.setListener {
            updateFilterCount()
        }

        // These are the same keys the result intent uses, so a returned result can be passed back
        // in to reopen the screen with the same filters.
        val taskTypeList = intent.getParcelableArrayListExtra<FilterItem>("activity task type key")
        val assignedToList = intent.getParcelableArrayListExtra<FilterItem>("activity assigned to key")
        displayDate = intent.getStringExtra("activity display date key")
        // getIntExtra returns -1 when the extra is absent, so dateOption is never null here and
        // the let below always sets the spinner option.
        dateOption = intent.getIntExtra("activity date option key", -1)
        startDate = intent.getStringExtra("activity start date key")
        endDate = intent.getStringExtra("activity end date key")
        specifiedDate = intent.getStringExtra("activity specified date key")

        if (taskTypeList != null) {
            taskTypeItems = taskTypeList
            // Marks each user whose id also appears in the task type list. The label text is set
            // after this loop, so it is written even when userItems is empty.
            userItems.forEachIndexed { index, userFilterItem ->
                taskTypeList.forEachIndexed { _, filterItem ->
                    if (userFilterItem.id == filterItem.id) userItems[index].selected = true
                }
            }
            val list = taskTypeList.map { it.label }
            // More than two labels are shortened, so A, B, C, D gives "A, B, +2". Two or fewer
            // labels are joined in full.
            binding.startDropdown.setText(if (list.size > 2) "${list[0]}, ${list[1]}"+", +${list.size - 2}" else list.joinToString())
        }

        // Goes through onItemsSelected so the preset list fills the text and the count the same
        // way a picker selection does.
        if (assignedToList != null) onItemsSelected(null, assignedToList)
        // Only date values present in the intent are pushed to the spinner. The other spinner
        // fields stay as they are.
        displayDate?.let { binding.dateSpinner.displayText = it }
        dateOption?.let { binding.dateSpinner.dateOptions = it }
        startDate?.let { binding.dateSpinner.startingDate = it }
        endDate?.let { binding.dateSpinner.endDate = it }
        specifiedDate?.let { binding.dateSpinner.specifiedDate = it }

        setSupportActionBar(findViewById<View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // This plain heading is replaced at once by updateTitle with the counted form.
        supportActionBar?.setTitle(getString(R.string.res_0x7f1038ad_zoho_people_employeetab_button_filter))
        updateTitle()

        // All four views open the same picker, and the null check stops a second add while one is
        // already shown.
        binding.endDropdown.setOnClickListener {
            if (filterFragment == null) showFilterFragment()
        }

        binding.startLayout.setOnClickListener {
            if (filterFragment == null) showFilterFragment()
        }

        binding.startDropdown.setOnClickListener {
            if (filterFragment == null) showFilterFragment()
        }

        binding.endLayout.setOnClickListener {
            if (filterFragment == null) showFilterFragment()
        }
        // The count is taken after all seeding so the title matches the restored state. The
        // observer then receives this value once the activity starts.
        updateFilterCount()
        filterCount.observe(this) { updateTitle() }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_activitiesfilter, menu)
        filterMenu = menu.findItem(R.id.action_filter)
        val clearFilterMenu = menu.findItem(R.id.action_clear_filter)
        // Both menu titles get the same color span over their full length, and both are then made
        // bold.
        val s = SpannableString(filterMenu.title)
        val menuColor = AppResources.getColor(R.color.saveText1)
        s.setSpan(ForegroundColorSpan(menuColor), 0, s.length, 0)
        val clearSpanString = SpannableString(clearFilterMenu.title)
        val clearColor = AppResources.getColor(R.color.saveText1)
        clearSpanString.setSpan(ForegroundColorSpan(clearColor), 0, clearSpanString.length, 0)
        makeBold(s)
        makeBold(clearSpanString)
        filterMenu.title = s
        clearFilterMenu.title = clearSpanString
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Closes without setting a result, so the caller receives no filter changes.
            android.R.id.home -> super.onBackPressed()
            R.id.action_filter -> {
                val resultIntent = Intent()
                // The extras mirror the keys read in onCreate. The count is the latest value set
                // by updateFilterCount.
                resultIntent.putExtra("ActivityTotalFilterCount", filterCount.value)
                resultIntent.putParcelableArrayListExtra("activity task type key", taskTypeItems)
                resultIntent.putParcelableArrayListExtra("activity assigned to key", assignedToItems)
                resultIntent.putExtra("activity display date key", binding.dateSpinner.displayText)
                resultIntent.putExtra("activity date option key", binding.dateSpinner.dateOptions)
                resultIntent.putExtra("activity start date key", binding.dateSpinner.startingDate)
                resultIntent.putExtra("activity end date key", binding.dateSpinner.endDate)
                resultIntent.putExtra("activity specified date key", binding.dateSpinner.specifiedDate)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            R.id.action_clear_filter -> {
                // Resets the view model filter, selection flags, lists, texts and spinner.
                // dateOption goes back to -1, the same value onCreate uses when the extra is
                // absent.
                viewModel.activityFilter = ActivityFilter()
                for (i in activityTypeItems.indices) activityTypeItems[i].selected = false
                for (i in userItems.indices) userItems[i].selected = false
                taskTypeItems.clear()
                assignedToItems.clear()
                binding.startDropdown.setText(null)
                binding.endDropdown.setText(null)
                binding.dateSpinner.displayText = null
                binding.dateSpinner.specifiedDate = null
                binding.dateSpinner.startingDate = null
                binding.dateSpinner.endDate = null
                binding.dateSpinner.dateOptions = null
                binding.dateSpinner.reset()
                displayDate = null
                dateOption = -1
                specifiedDate = null
                startDate = null
                endDate = null
            }
        }
        // Every item, handled here or not, is also passed to the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        MenuFontUtils.applyMenuFonts(menu)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun hideFilterFragment() {
        // Removes the picker only when a fragment sits in contentFrame and this activity holds its
        // reference. Otherwise nothing changes.
        if (supportFragmentManager.findFragmentById(R.id.contentFrame) !=
            null) {
            if (filterFragment !=
                null) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(
                    filterFragment!!
                )
                transaction.commit()
                binding.contentFrame.visibility = View.GONE
                binding.contentFrame.isClickable = false
                binding.contentFrame.isFocusable = false
                binding.contentFrame.isFocusableInTouchMode = false
                // Cleared last so the click listeners can open a new picker.
                filterFragment = null
            }
        }
    }

    private companion object {
        const val INITIAL_FILTER_COUNT = 0
    }
}
