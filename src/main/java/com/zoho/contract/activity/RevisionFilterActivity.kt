/*
 * Shows a filter screen where the user picks contract statuses and a date range, then hands the
 * choices back to the launching screen as intent extras. onCreate reads earlier choices from the
 * launching intent, fills the date spinner and status field, and marks matching status items as
 * selected. filterCount tracks how many filter groups are active (0 to 2) and drives the title.
 * Done writes the current values back under the same keys that onCreate reads, so changing a key
 * on one side stops choices from carrying over. Reset clears every choice in place.
 */
package com.zoho.contract.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import app.contract.detail2.ActivityItem
import app.contract.detail2.RevisionFilterCountListener
import app.contract.detail2.RevisionFilterRefreshListener
import app.contract.viewmodel.ContractFilter2
import app.contract.viewmodel.RevisionViewModel
import app.databinding.DateFieldBaseBinding
import app.resources.AppResources
import app.resources.MenuFontUtils
import app.ui3.UiUtils
import selection.SelectionDialogs
import selection.SelectionListener
import app.ui3.StatusBarKt
import com.zoho.common.model.ActivitiesFilterModel
import app.filter.FilterItem

class RevisionFilterActivity : ActivityItem() {


    lateinit var binding : DateFieldBaseBinding
    /**
     * Counts active filter groups, not items. onCreate observes it, and Done returns it as "TOTAL
     * FILTER COUNT".
     */
    val filterCount: MutableLiveData<Int> = MutableLiveData()
    var displayDate: String? = null
    /**
     * getIntExtra returns -1 when the extra is absent, so after onCreate this is never null and
     * the check before dateOptions always passes.
     */
    var dateOption: Int? = null
    var specificDate: String? = null
    var startDate: String? = null
    var endDate : String? = null
    var selectedContractStatuses:ArrayList<FilterItem> = ArrayList()
    /**
     * Only used by reset, which replaces filterParams.
     */
    private val viewModel:RevisionViewModel by ViewModelLazy(RevisionViewModel::class,{viewModelStore},{defaultViewModelProviderFactory},{defaultViewModelCreationExtras})
    var contractStatusList : ArrayList<FilterItem> = ArrayList()
    lateinit var filterMenu : MenuItem
    companion object {
        const val INITIAL_COUNT = 0
    }
    fun updateTitle() {
        val title = "${getString(R.string.Filters)} (${filterCount.value.toString()})"
        supportActionBar?.title = title
    }
    /**
     * Each group adds at most one. For example, three chosen statuses plus a date give 2, and no
     * statuses with no date give 0.
     */
    fun updateFilterCount() {
        var count = INITIAL_COUNT

        if (selectedContractStatuses.size > 0) count++


        if (binding.dateSpinner.displayText.orEmpty().trim().toString().isNotEmpty()) count++

        filterCount.value =  count
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_revision_filter)
        binding.setLifecycleOwner (this)
        StatusBarKt.setStatusBarColor2(this, AppResources.getColor(R.color.white))
        // The cast does not copy the list, so the selected flags set below also change the list
        // held by ActivitiesFilterModel.
        contractStatusList = ActivitiesFilterModel.contractStatusSpinnerList as ArrayList<FilterItem>
        binding.dateSpinner.setSupportFragmentManager(supportFragmentManager)
        displayDate = intent.getStringExtra("display date")
        dateOption = intent.getIntExtra("date option",-1)
        startDate = intent.getStringExtra("start date")
        endDate = intent.getStringExtra("end date")
        specificDate = intent.getStringExtra("specific date")

        // This local shadows the field, which is replaced only when the extra is present;
        // otherwise the field keeps its empty list.
        val selectedContractStatuses = intent.getParcelableArrayListExtra<FilterItem>("revision contract status spinner key")
        if(selectedContractStatuses != null){
            this.selectedContractStatuses = selectedContractStatuses
        }

        if(displayDate != null){
            binding.dateSpinner.displayText = displayDate
            updateFilterCount()
        }
        if(dateOption!= null){
            binding.dateSpinner.dateOptions = dateOption
        }
        if(startDate != null) binding.dateSpinner.startingDate = startDate
        if(endDate != null) binding.dateSpinner.endDate = endDate
        if(specificDate != null) binding.dateSpinner.specifiedDate = specificDate

        // Every item is cleared first and set again only when its id equals the id of a passed
        // status, so flags from an earlier visit to this shared list do not carry over.
        for((index,item) in contractStatusList.withIndex()){

            contractStatusList[index].selected = false
            if(selectedContractStatuses != null){
                for (k in 0 until selectedContractStatuses.size){
                    if(item.id == selectedContractStatuses[k].id){
                        contractStatusList[index].selected = true

                    }
                }

                // The label text is the same on every pass of the loop. For example, labels A, B,
                // C, D give "A, B, +2", two labels give "A, B", and an empty list gives an empty
                // string.
                val result = selectedContractStatuses.map { it.label }

                val resultStr = if (result.size > 2) {
                    "${result[0]}, ${result[1]}, +${result.size - 2}"
                } else {
                    result.joinToString()
                }


                binding.autoCompleteView.setText(resultStr)

            }

        }

        // The observer is registered after the restored values have set the first count.
        filterCount.observe(this, RevisionFilterCountListener(this))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowHomeEnabled (false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_drawable_close_white)
        supportActionBar?.setDisplayShowHomeEnabled (true)
        // Uses the count computed from the restored date; the count at the end of onCreate repeats
        // it with all values in place.
        updateTitle()

        // Both the field and its end icon open the status choices.
        binding.autoCompleteView.setOnClickListener { showStatusDialog() }

        binding.inputLayout.setEndIconOnClickListener { showStatusDialog() }

        // Data and listener are set only after the restored date values have been applied to the
        // spinner.
        binding.dateSpinner.setData(ActivitiesFilterModel.dueOnSpinnerApprovalList)
        binding.dateSpinner.setListener(RevisionFilterRefreshListener(this))
        updateFilterCount()

    }
    /**
     * Lists the contract statuses with the chosen ones checked; OK keeps the checked ones and
     * shows their labels as "A, B, +2".
     */
    fun showStatusDialog() {
        SelectionDialogs.show(
            selectedContractStatuses,
            this,
            getString(R.string.zs_filter_by_job_status),
            false,
            contractStatusList,
            object : SelectionListener {
                override fun onItemsSelected(items: ArrayList<FilterItem>) {
                    // The chosen list replaces the field, and its size decides the status group's
                    // share of the count.
                    selectedContractStatuses = items
                    val labels = items.map { it.label }
                    binding.autoCompleteView.setText(
                        if (labels.size > 2) "${labels[0]}, ${labels[1]}, +${labels.size - 2}" else labels.joinToString()
                    )
                    updateFilterCount()
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.only_filter_and_cancel_menu, menu)
        // filterMenu is lateinit, so it can only be read after the menu has been created.
        filterMenu = menu.findItem(R.id.menu_done)
        val resetMenuItem = menu.findItem(R.id.menu_cancel_filter)

        val spannableStringFilter = SpannableString(filterMenu.title)
        // The span covers the whole title, from 0 to its length.
        spannableStringFilter.setSpan(
            ForegroundColorSpan(AppResources.getColor(R.color.color_font_theme)),
            0, spannableStringFilter.length, 0
        )

        val spannableStringReset = SpannableString(resetMenuItem.title)
        spannableStringReset.setSpan(
            ForegroundColorSpan(AppResources.getColor(R.color.color_font_theme)),
            0, spannableStringReset.length, 0
        )

        UiUtils.makeBold(spannableStringFilter)
        UiUtils.makeBold(spannableStringReset)

        filterMenu.title = spannableStringFilter
        resetMenuItem.title = spannableStringReset

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // No result is set on this path, so the caller gets Android's default cancelled
                // result and its filters stay as they were.
                super@RevisionFilterActivity.onBackPressed()
            }

            R.id.menu_done -> {

                val intent = Intent()
                // These keys must match the ones read in onCreate, so the caller can pass this
                // intent's extras back in to restore the screen.
                intent.putExtra("TOTAL FILTER COUNT", filterCount.value)
                intent.putParcelableArrayListExtra("revision contract status spinner key", selectedContractStatuses)
                intent.putExtra("display date", binding.dateSpinner.displayText)
                intent.putExtra("date option", binding.dateSpinner.dateOptions)
                intent.putExtra("start date", binding.dateSpinner.startingDate)
                intent.putExtra("end date", binding.dateSpinner.endDate)
                intent.putExtra("specific date", binding.dateSpinner.specifiedDate)

                setResult(RESULT_OK, intent)
                // setResult must come before finish for the result to reach the caller.
                finish()


            }

            R.id.menu_cancel_filter -> {
                // Reset swaps in a fresh ContractFilter2 and then clears the flags, list, field
                // and spinner. The screen stays open so the user can pick again or press Done.
                viewModel.filterParams = ContractFilter2()

                for(i in 0 until contractStatusList.size){
                    contractStatusList[i].selected = false
                }
                // clear() empties the list object in place, whichever list the field currently
                // refers to.
                selectedContractStatuses.clear()
                binding.autoCompleteView.setText(null)
                binding.dateSpinner.displayText = null
                binding.dateSpinner.specifiedDate = null
                // The spinner's own reset runs between clearing its display fields and its
                // date-range fields.
                binding.dateSpinner.reset()
                binding.dateSpinner.startingDate = null
                binding.dateSpinner.endDate = null
                binding.dateSpinner.dateOptions = null
                displayDate = null
                // Reset uses -1, the same value onCreate uses when no date option was passed.
                dateOption = -1
                specificDate = null
                startDate = null
                endDate = null

                viewModel.filterParams = ContractFilter2()

            }
        }
        // Every branch reaches this call, so its result is what the menu handler returns.
        return super.onOptionsItemSelected(item)
    }
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Fonts are reapplied each time the menu is prepared, after the titles were styled in
        // onCreateOptionsMenu.
        MenuFontUtils.applyMenuFonts(menu)
        return super.onPrepareOptionsMenu(menu)
    }
}
