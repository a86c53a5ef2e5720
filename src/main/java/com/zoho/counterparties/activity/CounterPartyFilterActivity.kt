/*
 * Lets the user pick counterparty filters and hands the picks back to the calling screen as an
 * activity result. The filters are types, countries, modified-by people and a date period.
 * onCreate reads the full option lists and any earlier picks from the launching intent, marks the
 * earlier picks, fills the text fields and the date spinner, and attaches listener objects to each
 * field and its end icon. Picks are kept in this activity's fields. updateFilterCount counts how
 * many of the four categories are active and stores the result in filterCount, whose observer
 * refreshes the toolbar title. The apply menu item packs the picks into a result intent, the clear
 * item resets everything, and the modified-by chip fragment reports back through onItemsSelected.
 */
package com.zoho.counterparties.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.binding.ActivityCounterpartyFilterBinding
import app.contacts.activity.InjectableCounterPartyFilterActivity
import app.contacts.activity.CounterPartyDateChangeListener
import app.contacts.activity.CounterPartyFilterApplyClickListener
import app.contacts.activity.CounterPartyFilterClickListener
import app.contacts.activity.CounterPartyFilterPickerClickListener
import app.contacts.activity.CounterPartyFilterPickerTapListener
import app.contacts.activity.CounterPartyFilterSecondPickerClickListener
import app.contacts.activity.CounterPartyFilterSecondPickerTapListener
import app.counterparty.CounterPartyFilter
import app.counterparty.CounterPartyViewModel
import app.filter.AssignedToSelectionListener
import app.filter.ChipFilterFragment
import app.filter.FilterItem
import app.remote.ContractApi
import app.resources.AppResources
import app.ui3.UiUtils
import app.ui3.StatusBarKt.setStatusBarColor2
import com.zoho.common.model.ActivitiesFilterModel

class CounterPartyFilterActivity : InjectableCounterPartyFilterActivity(), AssignedToSelectionListener {
    /**
     * Text shown on the date spinner. Any non-blank value counts as one active filter in
     * updateFilterCount.
     */
    var displayDate: String? = null

    /**
     * Set to -1 when the intent lacks the extra and after a clear. Apply treats null, 0 and -1 as
     * no period selected.
     */
    var dateOption: Int? = null
    var specificDate: String? = null
    var startDate: String? = null
    var endDate: String? = null

    lateinit var binding: ActivityCounterpartyFilterBinding
    lateinit var retrofitInitializer: ContractApi
    val viewModel: CounterPartyViewModel by viewModels()

    /**
     * Number of active filter categories, from 0 to 4. It drives the toolbar title and is returned
     * with the result.
     */
    val filterCount = MutableLiveData<Int?>()
    /**
     * Non-null only while the modified-by chip fragment is shown, which is how onBackPressed
     * decides what Back closes.
     */
    var filterFragment: ChipFilterFragment? = null
    var cpTypes: ArrayList<FilterItem>? = ArrayList()
    /**
     * Starts empty rather than null because updateFilterCount reads size with !! before any intent
     * list replaces it.
     */
    var selectedTypes: ArrayList<FilterItem>? = ArrayList()


    var modifiedByList: ArrayList<FilterItem>? = ArrayList()
    var selectedModifiedBy: ArrayList<FilterItem>? = ArrayList()
    var countryList: ArrayList<FilterItem>? = ArrayList()
    var selectedCountries: ArrayList<FilterItem>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, 2131558447)
        // Fails fast when the API client has not been injected
        retrofitInitializer
        // Lets LiveData-backed binding expressions update while this activity is alive.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setStatusBarColor2(
            this,
            AppResources.getColor(2131099836)
        )
        binding.dateSpinner.setSupportFragmentManager(supportFragmentManager)
        // Registered before picks are restored, so every updateFilterCount below also refreshes
        // the title.
        observeFilterCount()
        // Each of these is null when the launching intent has no such extra.
        cpTypes = intent.getParcelableArrayListExtra("CPTYPELIST")
        modifiedByList = intent.getParcelableArrayListExtra("CPMODIFIEDBYLIST")
        countryList = intent.getParcelableArrayListExtra("CPCOUNTRYLIST")

        // Removes repeated values, keeping the first item for each value in its original order
        // (types and countries carry no id). A null list stays null.
        cpTypes = cpTypes?.distinctBy { it.value } as ArrayList<FilterItem>?

        modifiedByList = modifiedByList?.distinctBy { it.value } as ArrayList<FilterItem>?
        countryList = countryList?.distinctBy { it.value } as ArrayList<FilterItem>?
        val selectedTypes = intent.getParcelableArrayListExtra<FilterItem>(KEY_SELECTED_TYPES)
        val selectedCountries = intent.getParcelableArrayListExtra<FilterItem>(KEY_SELECTED_COUNTRIES)
        val selectedModifiedBy = intent.getParcelableArrayListExtra<FilterItem>(KEY_SELECTED_MODIFIED_BY)
        displayDate = intent.getStringExtra(KEY_DATE_DISPLAY)
        // The -1 default means dateOption is never null here, so the spinner always receives an
        // option.
        dateOption = intent.getIntExtra(KEY_DATE_OPTION, -1)
        startDate = intent.getStringExtra(KEY_START_DATE)
        endDate = intent.getStringExtra(KEY_END_DATE)
        specificDate = intent.getStringExtra(KEY_SPECIFIC_DATE)

        if (displayDate != null) {
            binding.dateSpinner.displayText = displayDate
            // Counts the restored date right away. The call at the end of onCreate recounts after
            // all picks are restored.
            updateFilterCount()
        }
        if (dateOption != null) {
            binding.dateSpinner.dateOptions = dateOption
        }
        if (startDate != null) {
            binding.dateSpinner.startingDate = startDate
        }
        if (endDate != null) {
            binding.dateSpinner.endDate = endDate
        }
        if (specificDate != null) {
            binding.dateSpinner.specifiedDate = specificDate
        }
        if (selectedTypes != null) {
            this.selectedTypes = selectedTypes

            // Marks each option whose value appears in the incoming selection, so the picker opens
            // with those options already checked.
            cpTypes?.forEachIndexed { index, fItem ->
                for (i in 0 until selectedTypes.size) {
                    if (fItem.value == selectedTypes[i].value) {
                        cpTypes?.get(index)?.selected = true
                    }
                }

                // Summary of the incoming labels. Four labels A, B, C, D give "A, B, +2", and two
                // labels give "A, B" (the default separator is ", ").
                val arr = selectedTypes.map { it.label }

                val formattedStringTypes = if (arr.size > 2) {
                    "${arr[0]}, ${arr[1]}, +${arr.size - 2}"
                } else {
                    arr.joinToString()
                }
                binding.typeText.setText(formattedStringTypes)
            }
        }
        if (selectedCountries != null) {
            this.selectedCountries = selectedCountries
            // Same marking and summary as for types, applied to countries.
            countryList?.forEachIndexed { index, fItem ->
                for (i in 0 until selectedCountries.size) {
                    if (fItem.value == selectedCountries[i].value) {
                        countryList?.get(index)?.selected = true
                    }
                }

                val arr = selectedCountries.map { it.label }
                val formattedStringCountries = if (arr.size > 2) {
                    "${arr[0]}, ${arr[1]}, +${arr.size - 2}"
                } else {
                    arr.joinToString()
                }
                binding.countryText.setText(formattedStringCountries)
            }
        }

        if (selectedModifiedBy != null) {
            // Goes through the chip fragment's callback, so the restored modified-by picks fill
            // the field and the count exactly like a live pick.
            this.onItemsSelected(null, selectedModifiedBy)
        }

        val toolbar = findViewById<Toolbar>(2131364162)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(2131231026)
        actionBar?.setDisplayShowHomeEnabled(true)
        updateTitle()
        observeFilterCount()
        // Date choices come from the shared list in ActivitiesFilterModel.
        binding.dateSpinner.setData(ActivitiesFilterModel.dueOnSpinnerApprovalList)
        binding.dateSpinner.setListener (CounterPartyDateChangeListener(this))

        // Tapping the text field and tapping its end icon each get their own listener object, all
        // bound to this activity.
        binding.typeText.setOnClickListener(CounterPartyFilterPickerClickListener(this@CounterPartyFilterActivity))
        binding.typeInputLayout.setEndIconOnClickListener(CounterPartyFilterPickerTapListener(this@CounterPartyFilterActivity))
        binding.countryText.setOnClickListener(CounterPartyFilterSecondPickerClickListener(this@CounterPartyFilterActivity))
        binding.countryInputLayout.setEndIconOnClickListener(CounterPartyFilterSecondPickerTapListener(
            this@CounterPartyFilterActivity
        ))
        binding.modifiedByText.setOnClickListener(CounterPartyFilterClickListener(this@CounterPartyFilterActivity))
        binding.modifiedByInputLayout.setEndIconOnClickListener(CounterPartyFilterApplyClickListener(this@CounterPartyFilterActivity))

        updateFilterCount()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(2131689473, menu)
        val applyFilter = menu.findItem(2131362004)
        val clearFilter = menu.findItem(2131362211)
        // A colour span covers each whole title with flags 0; both titles are then made bold.
        val text1 = SpannableString(applyFilter.title)
        text1.setSpan(
            ForegroundColorSpan(AppResources.getColor(2131100648)),
            0,
            text1.length,
            0
        )
        val text2 = SpannableString(clearFilter.title)
        text2.setSpan(
            ForegroundColorSpan(AppResources.getColor(2131100648)),
            0,
            text2.length,
            0
        )
        UiUtils.makeBold(text1)
        UiUtils.makeBold(text2)
        applyFilter.title = text1
        clearFilter.title = text2
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == 2131362878) {
            // Goes through onBackPressed, so an open chip fragment is closed before the screen
            // itself.
            onBackPressed()
            return true
        } else if (id == 2131362211) {
            // Reset all filters
            viewModel.filterState = CounterPartyFilter()

            // Clears the selected flag on every option so that no option shows as checked when a
            // picker reopens. Each option list must be non-null here.
            for (i in 0 until cpTypes?.size!!) {
                cpTypes?.get(i)?.selected = false
            }
            for (i in 0 until countryList?.size!!) {
                countryList?.get(i)?.selected = false
            }
            for (i in 0 until modifiedByList?.size!!) {
                modifiedByList?.get(i)?.selected = false
            }
            // Emptying the pick lists is what makes updateFilterCount drop their categories.
            selectedTypes?.clear()
            selectedCountries?.clear()
            selectedModifiedBy?.clear()

            binding.typeText.setText(null)
            binding.countryText.setText(null)
            binding.modifiedByText.setText(null)


            displayDate = null
            // -1 matches the default used when reading the intent in onCreate.
            dateOption = -1
            specificDate = null
            startDate = null
            endDate = null


            binding.dateSpinner.displayText = null
            binding.dateSpinner.dateOptions = null
            binding.dateSpinner.endDate = null
            binding.dateSpinner.startingDate = null
            binding.dateSpinner.specifiedDate = null
            // Called after all spinner fields are nulled.
            binding.dateSpinner.reset()
            viewModel.isPeriodSelected.value = false


            viewModel.filterState = CounterPartyFilter()

            // With every list empty and the display text null, the count becomes 0 and the title
            // shows "(0)".
            updateFilterCount()
            return true

        } else if (id == 2131362004) {
            val filterIntent = Intent()
            // For example, a dateOptions of 2 gives true, while null, 0 or -1 give false.
            viewModel.isPeriodSelected.value = (
                if (binding.dateSpinner.dateOptions != null && binding.dateSpinner.dateOptions != 0 && binding.dateSpinner.dateOptions != -1) true else false
            )
            // The result uses the same keys onCreate reads, so passing these extras back on the
            // next launch restores the screen. The full option lists are not included.
            filterIntent.putParcelableArrayListExtra(KEY_SELECTED_TYPES, selectedTypes)
            filterIntent.putParcelableArrayListExtra(
                KEY_SELECTED_COUNTRIES,
                selectedCountries
            )
            filterIntent.putParcelableArrayListExtra(KEY_SELECTED_MODIFIED_BY, selectedModifiedBy)
            filterIntent.putExtra(KEY_DATE_DISPLAY, binding.dateSpinner.displayText)
            filterIntent.putExtra(KEY_DATE_OPTION, binding.dateSpinner.dateOptions)
            filterIntent.putExtra(KEY_START_DATE, binding.dateSpinner.startingDate)
            filterIntent.putExtra(KEY_END_DATE, binding.dateSpinner.endDate)
            filterIntent.putExtra(KEY_SPECIFIC_DATE, binding.dateSpinner.specifiedDate)

            // The count goes under a literal key that is not among the companion constants.
            filterIntent.putExtra("CP FILTER COUNT",filterCount.value)
            // finish follows setResult, so the caller receives RESULT_OK along with these extras.
            setResult(RESULT_OK, filterIntent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun updateTitle() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            // With a count of 2 the title reads the resource string followed by " (2)".
            actionBar.setTitle(getString(2131952494) + " " + "(${filterCount.value.toString()})")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the up arrow through onBackPressed so an open chip fragment closes first.
        onBackPressed()
        return true
    }



    fun showFilterFragment() {
        binding.dateSpinner.setSupportFragmentManager(supportFragmentManager)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // A fragment is built only when both the modified-by option list and the current picks are
        // non-null.
        filterFragment = if(modifiedByList!=null && selectedModifiedBy!=null){
            ChipFilterFragment.newInstance(
                null,
                true,
                modifiedByList!!,
                selectedModifiedBy!!,
                getString(2131952597),
                viewModel.imageLoader
            )
        }
        else{
            null
        }


        binding.filterFragmentContainer.setVisibility(View.VISIBLE)
        // Making the container clickable and focusable lets it take touches instead of the fields
        // beneath it.
        binding.filterFragmentContainer.setClickable(true)
        binding.filterFragmentContainer.setFocusable(true)
        binding.filterFragmentContainer.setFocusableInTouchMode(true)

        filterFragment?.let { fragment ->
            fragmentTransaction.replace(2131364378, fragment, null)
            // The fragment is kept off the back stack; Back reaches it through onBackPressed and
            // hideFilterFragment instead.
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }
        updateFilterCount()
    }

    /**
     * The key is ignored. data must be an ArrayList at runtime because of the cast. Labels A and B
     * show as "A, B".
     */
    override fun onItemsSelected(key: String?, data: List<FilterItem>) {
        selectedModifiedBy = data as ArrayList<FilterItem>?

        binding.modifiedByText.setText(data.map { it.label }.joinToString(", "))
        data.forEach {
            if(it.selected){
            }
        }
        updateFilterCount()
    }

    override fun hideFilterFragment(): Unit {

        // Acts only when the container holds a fragment and the field is set. Clearing the field
        // at the end lets the next Back fall through to super.
        if (supportFragmentManager.findFragmentById(2131364378) != null && filterFragment != null) {
            val manager = this@CounterPartyFilterActivity.supportFragmentManager
            val removeTransaction = manager.beginTransaction()
            removeTransaction.remove(filterFragment!!)
            removeTransaction.commit()
            binding.filterFragmentContainer.setVisibility(View.GONE)
            binding.filterFragmentContainer.setClickable(false)
            binding.filterFragmentContainer.setFocusable(false)
            binding.filterFragmentContainer.setFocusableInTouchMode(false)
            filterFragment = null
        }
    }

    override fun onBackPressed() {
        if (filterFragment != null) hideFilterFragment() else super.onBackPressed()
    }

    /**
     * Counts categories, not items. For example, types [A, B], no countries, modified-by [C] and
     * date text "x" give 3. Date text of only spaces trims to empty and is not counted.
     */
    fun updateFilterCount() {
        var count = 0

        // The three pick lists must be non-null; they start as empty lists.
        if (selectedTypes?.size!! > NO_FILTER_COUNT) {
            count++
        }

        if (selectedCountries?.size!! > NO_FILTER_COUNT) {
            count++
        }

        if (selectedModifiedBy?.size!! > NO_FILTER_COUNT) {
            count++
        }
        val dateStr = binding.dateSpinner.displayText.orEmpty().trim()

        if (dateStr.length > CounterPartyFilterActivity.NO_FILTER_COUNT) {
            count++
        }


        // Setting the value notifies the observer, which rebuilds the title.
        filterCount.value = count

    }

    fun observeFilterCount() {
        // Any failure while registering the observer is ignored
        try {
            // The new value is not used; updateTitle reads filterCount.value itself.
            filterCount.observe(this){ newCount->
                updateTitle()
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * A category counts as active only when its size or trimmed text length is above this
         * threshold.
         */
        const val NO_FILTER_COUNT = 0
        /**
         * These keys are shared by the incoming intent and the result, so callers must use these
         * exact strings, including the leading spaces on the first four.
         */
        const val KEY_SELECTED_TYPES = " counterparty type key"
        const val KEY_SELECTED_COUNTRIES = " counterparty country key"
        const val KEY_SELECTED_MODIFIED_BY = " counterparty modified by key"
        const val KEY_DATE_DISPLAY = " counterparty display date key"
        const val KEY_DATE_OPTION = "counterparty date option key"
        const val KEY_START_DATE = "counterparty start date key"
        const val KEY_END_DATE = "counterparty end date key"
        const val KEY_SPECIFIC_DATE = "counterparty specific date key"
    }
}
