/*
 * Lets the user pick contract statuses to filter by and hands the choice back to the caller.
 * onCreate takes the status list from the shared ActivitiesFilterModel, marks the statuses whose
 * ids appear in the incoming filter extra and shows their labels in the dropdown. Picker listeners
 * and a filterCount observer handle later changes. The reset menu item clears every selection in
 * place, and save returns appliedFilters with filterCount as the activity result. filterCount
 * holds only 0 or 1, marking whether any filter is applied rather than how many.
 */
package com.zoho.counterparties.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.binding.DropdownBindingBase
import com.zoho.common.model.ActivitiesFilterModel
import app.filter.FilterItem
import app.counterparty.CounterPartyAllContractFilter
import app.counterparty.CounterPartyViewModel
import app.resources.AppResources
import app.contacts.activity.AllContractFilterLambda
import app.contacts.activity.ContractFilterPickerClickListener
import app.contacts.activity.ContractFilterPickerTapListener
import app.contacts.activity.InjectableAllContractFilterActivity
import app.ui3.StatusBarKt.setStatusBarColor2

class AllContractFilterActivity : InjectableAllContractFilterActivity() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }
    lateinit var binding: DropdownBindingBase
    val viewModel: CounterPartyViewModel by viewModels()
    var selectedItems = ArrayList<FilterItem>()
    var appliedFilters = ArrayList<FilterItem>()
    val filterCount = MutableLiveData<Int>()
    fun updateTitle() =
        supportActionBar?.run {
            title =
                "${getString(R.string.filter_title)} (${filterCount.value.toString()})"
        }
    fun updateFilterCount(){
        // This is a flag, not a tally: three applied filters still give 1, so the title shows (1).
        filterCount.value = if(appliedFilters.size>0) 1 else 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor2(this,AppResources.getColor(R.color.primary))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_contract_filter)
        binding.lifecycleOwner = this
        // The cast does not copy, so selectedItems is the shared model list itself, and selection
        // flags set here or on reset persist beyond this screen; the cast throws if that list is
        // not an ArrayList.
        selectedItems= ActivitiesFilterModel.contractStatus as ArrayList

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.baseline_close_24)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        updateTitle()
        updateFilterCount()

        // When the extra is absent this is null, which skips preselection and leaves
        // appliedFilters empty.
        val currentFilterSelected: List<FilterItem>? = intent.getParcelableArrayListExtra("cp contract filter key")
        currentFilterSelected?.let {
            var selectItem=0
            appliedFilters = currentFilterSelected as ArrayList<FilterItem>
            for (i in selectedItems){
                // selectItem runs one ahead of the status being checked, so selectItem-1 is the
                // index of i.
                selectItem++
                for (j in 0 until currentFilterSelected.size){
                    if(i.id == currentFilterSelected[j].id )
                        selectedItems[selectItem-1].selected = true
                }
                val selectedLabel = currentFilterSelected.map { it.label }
                // Four labels A, B, C, D show as "A, B, +2"; two or fewer labels are simply joined
                // with commas.
                val displayText = if (selectedLabel.size > 2)
                    "${selectedLabel[0]}, ${selectedLabel[1]}, +${selectedLabel.size - 2}"
                else
                    selectedLabel.joinToString()
                binding.dropdown.setText(displayText)
            }
        }
        binding.inputLayout.setEndIconOnClickListener(ContractFilterPickerClickListener(this))
        binding.dropdown.setOnClickListener(ContractFilterPickerTapListener(this))
        // Update UI after changes
        filterCount.observe(this, AllContractFilterLambda(this, 0))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu)
        val save=menu.findItem(R.id.save_filter)
        val reset=menu.findItem(R.id.reset_filter)
        val spannablestring=SpannableString(save.title)
        val spannablestringreset=SpannableString(reset.title)
        // Spans the full length of each title so the menu text is drawn white.
        spannablestring.setSpan(ForegroundColorSpan(AppResources.getColor(R.color.white)),0,spannablestring.length,0)
        spannablestringreset.setSpan(ForegroundColorSpan(AppResources.getColor(R.color.white)),0,spannablestringreset.length,0)
        save.title=spannablestring
        reset.title=spannablestringreset
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            // No result is set on this path, so the caller gets the default RESULT_CANCELED.
            onBackPressed()
            return true
        }else if(itemId == R.id.reset_filter){
            viewModel?.let { vm -> vm.sortState=CounterPartyAllContractFilter(null) }
            // Clears the flags in both lists and then empties appliedFilters; unlike save, reset
            // keeps the screen open.
            for (i in 0 until appliedFilters.size){
                appliedFilters[i].selected=false
            }
            for (i in selectedItems){
                i.selected=false
            }
            appliedFilters.clear()
            binding.dropdown.setText(null)
            viewModel?.let { vm -> vm.sortState=
                CounterPartyAllContractFilter(null)
            }
            updateFilterCount()
            return true
        }else if(itemId == R.id.save_filter){
            val resultIntent = Intent()
            // The list goes back under the same key it was read from in onCreate, so passing it in
            // again restores the selection.
            resultIntent.putParcelableArrayListExtra("cp contract filter key", appliedFilters)
            resultIntent.putExtra("CPContractFilterCount", filterCount.value)
            setResult(RESULT_OK, resultIntent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
