/*
 * Restores a contract list's filter state from the launching Intent, lets the user edit it, and
 * returns it as the activity result. onCreate reads option lists and earlier choices from extras,
 * flags the matching options as selected, fills six multi-select text fields, three date spinners
 * and a renewable spinner, then wires the click listeners. Every change ends in updateFilterCount,
 * which writes the number of active filter categories into filterCount. The reset menu item clears
 * all of that state in place. The apply item copies it into a result Intent under the same keys
 * onCreate reads, then finishes.
 */
package com.zoho.contract.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.databinding.DataBindingUtil
import app.filter.AssignedToSelectionListener
import app.filter.ChipFilterFragment
import com.zoho.common.model.ActivitiesFilterModel
import com.zoho.contract.viewmodel.ContractFilter
import app.contract.detail2.ContractFilterApplyListener
import app.contract.detail2.ContractFilterCancelListener
import app.contract.detail2.ContractFilterClickListener
import app.contract.detail2.ContractFilterCloseListener
import app.contract.detail2.ContractFilterCountListener
import app.contract.detail2.ContractFilterDismissListener
import app.contract.detail2.ContractFilterResetListener
import app.contract.detail2.ContractListingFilterClickListener
import app.contract.detail2.ContractListingFilterClickListener2
import app.contract.detail2.ContractListingFilterOpenListener
import app.contract.detail2.ContractListingInjectBase
import app.contract.detail2.ContractListingSubFilterClickListener
import app.contract.detail2.ContractListingTypeFilterClickListener
import app.contract.detail2.FilterToastCallback
import contractfilter.StringCallback
import app.databinding.FormBinding2
import app.resources.AppResources
import app.resources.MenuFontUtils
import contract.status.ContractStatuses
import app.filter.FilterItem
import selection.SelectionDialogs
import selection.SelectionListener
import app.ui3.UiUtils
import app.ui3.StatusBarKt.setStatusBarColor2
import app.contract.viewmodel.ContractListViewModel

/**
 * Implements AssignedToSelectionListener, so selections pushed back through onItemsSelected land
 * in the requester or owner lists. The owner picker is shown as an overlay fragment inside
 * formContainer, not as a dialog.
 */
class ContractListingActivityFilter : ContractListingInjectBase(), AssignedToSelectionListener {

    /**
     * Assigned in onCreate, so any method that touches binding before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:FormBinding2
    /**
     * Supplies errorMessage for toasts and imageLoader for the chip fragment. Its filter is
     * replaced with a fresh ContractFilter on reset.
     */
    val viewModel by viewModels<ContractListViewModel>()
    /**
     * Null when the "USER ROLE" extra is absent. The ContractStatuses role checks in onCreate use
     * it to decide whether the owner filter is shown.
     */
    var userRole:String? = null
    /**
     * Non-null only while the owner chip fragment opened by showFilterFragment is on screen.
     * onBackPressed uses this to close the overlay before leaving the screen.
     */
    var filterFragment: ChipFilterFragment? = null
    /**
     * Holds the number of filter categories in use, not the number of selected items. It is
     * written only by updateFilterCount.
     */
    val filterCount = MutableLiveData<Int>()

    /**
     * Each *Options list is the full set a picker offers, and the matching selected* list holds
     * the chosen items. Option selected flags are set from the saved choices in onCreate and
     * cleared on reset.
     */
    var contractStatusOptions = ArrayList<FilterItem>()
    var selectedContractStatuses = ArrayList<FilterItem>()
    var contractTypeOptions = ArrayList<FilterItem>()
    var selectedContractTypes = ArrayList<FilterItem>()
    var counterpartyOptions = ArrayList<FilterItem>()
    var selectedCounterparties = ArrayList<FilterItem>()
    var requesterOptions = ArrayList<FilterItem>()
    var selectedRequesters = ArrayList<FilterItem>()
    var departmentOptions = ArrayList<FilterItem>()
    var selectedDepartments = ArrayList<FilterItem>()
    var ownerOptions = ArrayList<FilterItem>()
    var selectedOwners = ArrayList<FilterItem>()

    companion object {
        // Threshold for counting a filter as active: a selection list counts when its size is
        // above 0. The created-on spinner counts when dateOptions is above 0, so the -1 default
        // never counts.
        const val DEFAULT_VALUE = 0
    }


    /**
     * The title is built from a string resource plus the count in parentheses; for example, a
     * count of 3 gives "<title> (3)".
     */
    fun updateTitle() {
        supportActionBar?.setTitle(getString(2131952494) + " (" + filterCount.value + ")")
    }

    /**
     * The first back press closes the owner overlay, and only a press with no overlay open leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (filterFragment != null) {
            hideFilterFragment()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sends toolbar navigation through the same overlay-first logic and returns true to mark the
     * event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycleOwner is set so LiveData bound in the layout updates while the activity is
        // active.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_listing_filter)
        binding.lifecycleOwner = this

        setStatusBarColor2(this@ContractListingActivityFilter, AppResources.getColor(R.color.black))

        userRole = intent.getStringExtra("USER ROLE")

         binding.endDateSpinner.setSupportFragmentManager(supportFragmentManager)
         binding.dueDateSpinner.setSupportFragmentManager(supportFragmentManager)
         binding.startDateSpinner.setSupportFragmentManager(supportFragmentManager)


        // The status options come from the shared model. The other five lists are read with !!, so
        // launching without any one of these extras throws NullPointerException.
        contractStatusOptions = ActivitiesFilterModel.contractStatus as ArrayList<FilterItem>
        contractTypeOptions = intent.getParcelableArrayListExtra("CONTRACT TYPE FILTER LIST")!!
        counterpartyOptions = intent.getParcelableArrayListExtra("CONTRACT COUNTERPARTY FILTER LIST")!!
        requesterOptions = intent.getParcelableArrayListExtra("CONTRACT REQUESTER NAME FILTER LIST")!!
        departmentOptions = intent.getParcelableArrayListExtra("CONTRACT REQUESTER DEPARTMENT FILTER LIST")!!
        ownerOptions = intent.getParcelableArrayListExtra("CONTRACT OWNER FILTER LIST")!!

        val savedContractStatuses = intent.getParcelableArrayListExtra<FilterItem>("contract status key")
        // Spinner indices 3, 4 and 5 hide the owner text field. The same index check is repeated
        // below for the owner layout.
        val savedContractSpinnerIndex = intent.getIntExtra("SPINNERINDEX",-1)
        if(savedContractSpinnerIndex == 3 || savedContractSpinnerIndex == 4 || savedContractSpinnerIndex == 5) {
            binding.typeDropdown.visibility = View.GONE
        } else {
            binding.typeDropdown.visibility = View.VISIBLE
        }

        val savedContractTypes = intent.getParcelableArrayListExtra<FilterItem>("contract type key")
        val savedCounterparties = intent.getParcelableArrayListExtra<FilterItem>("contract counterparty key")
        val savedContractRenewableType = intent.extras?.getString("contract renewable key")
        val savedContractRenewableDisplay = intent.getStringExtra("contract renewable display key")
        val savedRequesters = intent.getParcelableArrayListExtra<FilterItem>("contract requester key")
        val savedDepartments = intent.getParcelableArrayListExtra<FilterItem>("contract requester dept key")
        val savedOwners = intent.getParcelableArrayListExtra<FilterItem>("contract owned by key")
        // These display-date keys begin with a leading space. The apply branch writes the same
        // spaced keys, so both sides must stay identical or restoration quietly gets null.
        val savedContractEffectiveFromDisplayDate = intent.getStringExtra(" contract effective from display date key")
        // Each date option defaults to -1 when absent and is assigned to its spinner
        // unconditionally below.
        val savedContractEffectiveFromDateOption = intent.getIntExtra("contract effective from date option key",-1)
        val savedContractEffectiveFromStartDate = intent.getStringExtra("contract effective from start date key")
        val savedContractEffectiveFromEndDate = intent.getStringExtra("contract effective from end date key")
        val savedContractEffectiveFromSpecificDate = intent.getStringExtra( "contract effective from specific date key")
        val savedContractLastModifiedDisplayDate = intent.getStringExtra(" contract last modified display date key")
        val savedContractLastModifiedDateOption = intent.getIntExtra("contract last modified date option key",-1)
        val savedContractLastModifiedStartDate = intent.getStringExtra("contract last modified start date key")
        val savedContractLastModifiedEndDate = intent.getStringExtra("contract last modified end date key")
        val savedContractLastModifiedSpecificDate = intent.getStringExtra("contract last modified specific date key")
        val savedContractCreatedOnDisplayDate = intent.getStringExtra(" contract created on display date key")
        val savedContractCreatedOnDateOption = intent.getIntExtra("contract created on date option key",-1)
        val savedContractCreatedOnStartDate = intent.getStringExtra("contract created on start date key")
        val savedContractCreatedOnEndDate = intent.getStringExtra("contract created on end date key")
        val savedContractCreatedOnSpecificDate= intent.getStringExtra("contract created on specific date key")


        // The saved list becomes the selected list, and every option whose id equals any saved id
        // is flagged. Matching is by id because parcelled items arrive as new objects. For
        // example, options with ids [1,2,3] and saved [3] flag only the third option.
        if (savedContractStatuses != null) {
            selectedContractStatuses = savedContractStatuses
            contractStatusOptions.forEachIndexed { index, contractCategory ->
                for(i in  savedContractStatuses.indices) {
                    if (contractCategory.id == savedContractStatuses[i].id)
                        contractStatusOptions[index].selected = true
                }
                // Statuses are shown in assigneeDropdown. The field is rewritten once per option
                // with the same saved list, so the text ends up the same.
                updateTextField(binding.assigneeDropdown, savedContractStatuses)
            }
        }
        if (savedContractTypes != null) {
            selectedContractTypes = savedContractTypes
            contractTypeOptions.forEachIndexed { index, contractCategory ->
                if(savedContractStatuses!= null ) {
                    for (i in savedContractTypes.indices) {
                        if (contractCategory.id == savedContractTypes[i].id)
                            contractTypeOptions[index].selected = true
                    }
                    updateTextField(binding.ownerDropdown, savedContractTypes)
                }
            }
        }
        // Counterparties are shown in categoryDropdown.
        if (savedCounterparties != null) {
            selectedCounterparties = savedCounterparties
            counterpartyOptions.forEachIndexed { index, contractCategory ->
                for(i in  savedCounterparties.indices) {
                    if (contractCategory.id == savedCounterparties[i].id)
                        counterpartyOptions[index].selected = true
                }
                updateTextField(binding.categoryDropdown, savedCounterparties)
            }
        }

        // The renewable type and its display text are restored separately. Only the display text
        // affects the count.
        if(savedContractRenewableType != null) {
            binding.reminderSpinner.renewableType = savedContractRenewableType
        }
        if(savedContractRenewableDisplay != null) {
            binding.reminderSpinner.displayText = savedContractRenewableDisplay
        }
        // Requesters are shown in statusDropdown, the same field that showRequesterPicker and
        // onItemsSelected update.
        if (savedRequesters != null) {
            selectedRequesters = savedRequesters
            requesterOptions.forEachIndexed { index, contractCategory ->
                for(i in  savedRequesters.indices) {
                    if (contractCategory.id == savedRequesters[i].id)
                        requesterOptions[index].selected = true
                }
                updateTextField(binding.statusDropdown, savedRequesters)
            }
        }
        // Departments are shown in priorityDropdown.
        if (savedDepartments != null) {
            selectedDepartments = savedDepartments
            departmentOptions.forEachIndexed { index, contractCategory ->
                for(i in  savedDepartments.indices) {
                    if (contractCategory.id == savedDepartments[i].id)
                        departmentOptions[index].selected = true
                }
                updateTextField(binding.priorityDropdown, savedDepartments)
            }
        }

        // Owners are shown in typeDropdown, the field that onItemsSelected updates for
        // non-requester keys.
        if (savedOwners != null) {
            selectedOwners = savedOwners
            ownerOptions.forEachIndexed { index, contractCategory ->
                for(i in  savedOwners.indices) {
                    if (contractCategory.id == savedOwners[i].id)
                        ownerOptions[index].selected = true
                }
                updateTextField(binding.typeDropdown, savedOwners)
            }
        }

        // Effective-from lives on endDateSpinner. The count is refreshed only when a display text
        // was saved, because display text is what updateFilterCount checks for this spinner. Date
        // parts are copied only when non-null.
        if(savedContractEffectiveFromDisplayDate != null) {
            binding.endDateSpinner.displayText = savedContractEffectiveFromDisplayDate
            updateFilterCount()

        }
        binding.endDateSpinner.dateOptions = savedContractEffectiveFromDateOption
        if(savedContractEffectiveFromStartDate != null) {
            binding.endDateSpinner.startingDate = savedContractEffectiveFromStartDate
        }
        if(savedContractEffectiveFromEndDate != null) {
            binding.endDateSpinner.endDate = savedContractEffectiveFromEndDate
        }
        if(savedContractEffectiveFromSpecificDate != null) {
            binding.endDateSpinner.specifiedDate = savedContractEffectiveFromSpecificDate
        }
        // Last-modified lives on dueDateSpinner and follows the same restore pattern.
        if(savedContractLastModifiedDisplayDate != null) {
            binding.dueDateSpinner.displayText = savedContractLastModifiedDisplayDate
            updateFilterCount()

        }
        binding.dueDateSpinner.dateOptions = savedContractLastModifiedDateOption
        if(savedContractLastModifiedStartDate != null) {
            binding.dueDateSpinner.startingDate = savedContractLastModifiedStartDate
        }
        if(savedContractLastModifiedEndDate != null) {
            binding.dueDateSpinner.endDate = savedContractLastModifiedEndDate
        }
        if(savedContractLastModifiedSpecificDate != null) {
            binding.dueDateSpinner.specifiedDate = savedContractLastModifiedSpecificDate
        }
        // Created-on lives on startDateSpinner. Its count depends on dateOptions, not on this
        // display text.
        if(savedContractCreatedOnDisplayDate != null) {
            binding.startDateSpinner.displayText = savedContractCreatedOnDisplayDate
            updateFilterCount()

        }
        binding.startDateSpinner.dateOptions = savedContractCreatedOnDateOption
        if(savedContractCreatedOnStartDate != null) {
            binding.startDateSpinner.startingDate = savedContractCreatedOnStartDate
        }
        if(savedContractCreatedOnEndDate != null) {
            binding.startDateSpinner.endDate = savedContractCreatedOnEndDate
        }
        if(savedContractCreatedOnSpecificDate != null) {
            binding.startDateSpinner.specifiedDate = savedContractCreatedOnSpecificDate
        }


        // The up indicator is drawn as a cancel icon, and pressing it reaches onSupportNavigateUp.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_cancel)
        }

        updateTitle()

       // Each spinner gets its option list and a listener object built around this activity.
       binding.reminderSpinner.setData(ActivitiesFilterModel.contractRenewable)
       binding.reminderSpinner.setListener(ContractFilterResetListener(this))
        binding.endDateSpinner.setData(ActivitiesFilterModel.contractEffectiveFrom)
        binding.endDateSpinner.setListener(ContractFilterCloseListener(this))
        binding.dueDateSpinner.setData(ActivitiesFilterModel.dueOnSpinnerApprovalList)
        binding.dueDateSpinner.setListener(ContractFilterDismissListener(this))
        binding.startDateSpinner.setData(ActivitiesFilterModel.createdOnSpinnerApprovalList)
        binding.startDateSpinner.setListener(ContractFilterCancelListener(this))


        // Each picker can be opened both from its layout's end icon and by tapping the text field
        // itself.
        binding.statusLayout.setEndIconOnClickListener(ContractListingSubFilterClickListener(this))
        binding.assigneeDropdown.setOnClickListener(ContractListingSubFilterClickListener(this))
        binding.priorityLayout.setEndIconOnClickListener(ContractListingTypeFilterClickListener(this))
        binding.ownerDropdown.setOnClickListener(ContractListingTypeFilterClickListener(this))
        binding.categoryLayout.setEndIconOnClickListener(
            ContractListingFilterClickListener2(this))
        binding.categoryDropdown.setOnClickListener(ContractListingFilterOpenListener(this))
        binding.ownerLayout.setEndIconOnClickListener(StringCallback(this))
        binding.statusDropdown.setOnClickListener(StringCallback(this))
        binding.assigneeLayout.setEndIconOnClickListener(
            ContractListingFilterClickListener(this))
        binding.priorityDropdown.setOnClickListener(ContractListingFilterClickListener(this))
        val spinnerIndex = intent.getIntExtra("SPINNERINDEX",-1)
        // The owner picker is wired only for admin or account-owner roles, and only when the
        // spinner index is not 3, 4 or 5. Other roles get both owner views hidden and zero padding
        // on assigneeLayout.
        if (ContractStatuses.isAdmin(userRole) || ContractStatuses.isAccountOwner(userRole))  {
            if(spinnerIndex == 3 || spinnerIndex == 4 || spinnerIndex == 5) {
                binding.typeLayout.visibility = View.GONE
            } else {
                binding.typeLayout.visibility = View.VISIBLE
                binding.typeLayout.setEndIconOnClickListener(ContractFilterClickListener(this))
                binding.typeDropdown.setOnClickListener(ContractFilterApplyListener(this))

            }
        } else {
            binding.typeLayout.visibility = View.GONE
            binding.typeDropdown.visibility = View.GONE
            binding.assigneeLayout.setPadding(0,0,0,0)
        }



        // Both observers are tied to this activity's lifecycle, so they stop receiving values once
        // it is destroyed.
        viewModel.errorMessage.observe(this,
            FilterObserver(
                FilterToastCallback(
                    this)))

        filterCount.observe(this,
            FilterObserver(
                ContractFilterCountListener(
                    this)))
        // This runs after the count observer is registered, so filterCount reflects every restored
        // value. That includes values restored without a display text, such as created-on
        // dateOptions.
        updateFilterCount()
    }
    /**
     * A new fragment is built on every call from the owner options and the current selectedOwners.
     * The container is made clickable and focusable so touches do not reach the form beneath it.
     * No back-stack entry is added, so back presses go to onBackPressed, which calls
     * hideFilterFragment.
     */
    fun showFilterFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        filterFragment = ChipFilterFragment.newInstance(null,false,ownerOptions,selectedOwners,getString(2131953020),viewModel.imageLoader)

        binding.formContainer.visibility = View.VISIBLE
        binding.formContainer.isClickable = true
        binding.formContainer.isFocusable = true
        binding.formContainer.isFocusableInTouchMode = true

        filterFragment?.let {

            fragmentTransaction.replace(R.id.formContainer, it)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }
        updateFilterCount()
    }



    /**
     * Opens a multi-select dialog over the requester options, starting from the current selection.
     * The listener replaces selectedRequesters wholesale rather than merging, then refreshes
     * statusDropdown and the count.
     */
    fun showRequesterPicker() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
         SelectionDialogs.show(
            selectedItems = selectedRequesters,
            context = this,
            title = getString(2131953218),
            singleSelect = false,
            items = requesterOptions,
            listener = object : SelectionListener {
                override fun onItemsSelected(items: ArrayList<FilterItem>) {
                    selectedRequesters = items
                    updateTextField(binding.statusDropdown, selectedRequesters)
                    updateFilterCount()
                }
            })
    }

    // Shows the first two names and sums up the rest as "+n".
    private fun updateTextField(textField: TextView, selectedItems: List<FilterItem>) {
        // With labels [A,B,C,D] this gives "A, B, +2", with [A,B] it gives "A, B", and an empty
        // list gives an empty string, which clears the field.
        val names = selectedItems.map { it.label }
        textField.setText(
            if (names.size > 2) "${names[0]}, ${names[1]}, +${names.size - 2}" else names.joinToString()
        )
    }

    /**
     * Adds one point per active category, so the result ranges from 0 to 10 however many items are
     * chosen. For example, three statuses, one owner, a non-blank effective-from display and
     * created-on dateOptions -1 give 1+1+1+0 = 3.
     */
    fun updateFilterCount() {
        val contractStatusCount = if(selectedContractStatuses.size > DEFAULT_VALUE) 1 else 0
        val contractTypeCount = if(selectedContractTypes.size > DEFAULT_VALUE) 1 else 0
        val contractCounterpartyCount = if(selectedCounterparties.size > DEFAULT_VALUE) 1 else 0
        val requesterCount = if(selectedRequesters.size > DEFAULT_VALUE) 1 else 0
        val requesterDepCount = if(selectedDepartments.size > DEFAULT_VALUE) 1 else 0
        val ownedByCount = if(selectedOwners.size > DEFAULT_VALUE) 1 else 0
        // A null display text becomes empty through orEmpty, and whitespace-only text is trimmed
        // to empty, so both count as unset.
        val contractRenewableCount = if(binding.reminderSpinner.displayText.orEmpty().trim().isNotEmpty()) 1 else 0
        val contractEffectiveFromCount = if(binding.endDateSpinner.displayText.orEmpty().trim().isNotEmpty()) 1 else 0
        val contractLastModifiedCount = if(binding.dueDateSpinner.displayText.orEmpty().trim().isNotEmpty()) 1 else 0
        // Created-on counts only when dateOptions is above 0, so null, -1 and 0 all count as unset
        // even if a display text is shown.
        val contractCreatedOnCount = if(binding.startDateSpinner.dateOptions != null) {
            if (binding.startDateSpinner.dateOptions!! > DEFAULT_VALUE) 1 else 0
        } else 0
        // Setting LiveData.value must happen on the main thread. All callers shown here run from
        // UI callbacks.
        filterCount.value = (contractStatusCount + contractTypeCount + contractCounterpartyCount+ contractRenewableCount +
                requesterCount  + requesterDepCount + ownedByCount + contractEffectiveFromCount + contractLastModifiedCount +
                contractCreatedOnCount)
    }

    /**
     * Substring match: any key containing "requesterName" counts as a requester key, and a null
     * key gives false.
     */
    private fun isRequester(key: String?): Boolean {
        return key?.contains("requesterName") == true
    }

    /**
     * Requester keys update requesters and every other key, including null, updates owners. The
     * cast requires the list to be an ArrayList at runtime, or it throws ClassCastException.
     */
    override fun onItemsSelected(
        key: String?,
        items: List<FilterItem>
    ) {
        if (isRequester(key)) {
            selectedRequesters = items as ArrayList<FilterItem>
            updateTextField(binding.statusDropdown, selectedRequesters)
        } else {
            selectedOwners = items as ArrayList<FilterItem>
            updateTextField(binding.typeDropdown, selectedOwners)
        }
        updateFilterCount()

    }


    /**
     * Both titles are tinted across their full length and made bold before being set back on the
     * items. The method returns the superclass result.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.generic_menu, menu)
        val applyItem = menu.findItem(R.id.applyItem)
        val resetItem = menu.findItem(R.id.resetItem)

        val spannableApplyTitle = SpannableString(applyItem.title)
        spannableApplyTitle.setSpan(
            ForegroundColorSpan(AppResources.getColor(R.color.ui_4)),
            0,
            spannableApplyTitle.length,
            0
        )
        val spannableResetTitle = SpannableString(resetItem.title)
        spannableResetTitle.setSpan(
            ForegroundColorSpan(AppResources.getColor(R.color.ui_4)),
            0,
            spannableResetTitle.length,
            0
        )
        UiUtils.makeBold(spannableApplyTitle)
        UiUtils.makeBold(spannableResetTitle)
        applyItem.title = spannableApplyTitle
        resetItem.title = spannableResetTitle
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Fonts are applied each time the menu is prepared, not only once when it is created.
     */
    override fun onPrepareOptionsMenu(menu: android.view.Menu?): Boolean {
        if (menu != null) {
            MenuFontUtils.applyMenuFonts(menu)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This item calls the superclass onBackPressed directly, skipping the override, so it
            // leaves the screen even while the owner overlay is open.
            2131362878 -> {
                super.onBackPressed()
                return true
            }
            // Flags are cleared on the union of the selected and options lists because a selected
            // item may be a separate object from its option, as with parcelled items. This must
            // happen before clear() empties the selected lists, which are cleared in place.
            R.id.resetItem -> {
                viewModel.filter = ContractFilter()
                (selectedContractTypes + contractTypeOptions).forEach{ it.selected = false}
                (selectedContractStatuses + contractStatusOptions).forEach { it.selected = false}
                (selectedCounterparties + counterpartyOptions).forEach{ it.selected = false}
                (selectedRequesters + requesterOptions).forEach{ it.selected = false}
                (selectedDepartments + departmentOptions).forEach{ it.selected = false}
                (selectedOwners + ownerOptions).forEach { it.selected = false}
                selectedContractStatuses.clear()
                selectedContractTypes.clear()
                selectedCounterparties.clear()
                selectedRequesters.clear()
                selectedDepartments.clear()
                selectedOwners.clear()
                binding.assigneeDropdown.setText(null)
                binding.ownerDropdown.setText(null)
                binding.categoryDropdown.setText(null)
                binding.statusDropdown.setText(null)
                binding.priorityDropdown.setText(null)
                binding.typeDropdown.setText(null)

                // Each date spinner has all its fields set to null and then its own reset()
                // called.
                binding.endDateSpinner.displayText = null
                binding.endDateSpinner.dateOptions = null
                binding.endDateSpinner.endDate = null
                binding.endDateSpinner.startingDate = null
                binding.endDateSpinner.specifiedDate = null
                binding.endDateSpinner.reset()

                binding.dueDateSpinner.displayText = null
                binding.dueDateSpinner.dateOptions = null
                binding.dueDateSpinner.endDate = null
                binding.dueDateSpinner.startingDate = null
                binding.dueDateSpinner.specifiedDate = null
                binding.dueDateSpinner.reset()

                binding.startDateSpinner.displayText = null
                binding.startDateSpinner.dateOptions = null
                binding.startDateSpinner.endDate = null
                binding.startDateSpinner.startingDate = null
                binding.startDateSpinner.specifiedDate = null
                binding.startDateSpinner.reset()


                // After this, every list is empty, every display text is null and created-on
                // dateOptions is null, so updateFilterCount sets the count to 0.
                binding.reminderSpinner.displayText = null
                binding.reminderSpinner.renewableType = null
                viewModel.filter = ContractFilter()
                updateFilterCount()

                return true
            }

            // The keys mirror the ones onCreate reads, so the returned extras can be fed back in
            // to reopen the screen in the same state. The current count goes under
            // "ContractFilterCount", with RESULT_OK before finishing.
            R.id.applyItem -> {

                val intent = Intent()
                intent.putParcelableArrayListExtra("contract status key", selectedContractStatuses)
                intent.putParcelableArrayListExtra("contract type key", selectedContractTypes)
                intent.putParcelableArrayListExtra("contract counterparty key", selectedCounterparties)
                intent.putExtra("contract renewable key",binding.reminderSpinner.renewableType)
                intent.putExtra("contract renewable display key",binding.reminderSpinner.displayText)
                intent.putParcelableArrayListExtra("contract requester key", selectedRequesters)
                intent.putParcelableArrayListExtra("contract requester dept key", selectedDepartments)
                intent.putParcelableArrayListExtra("contract owned by key", selectedOwners)

                intent.putExtra(" contract effective from display date key",binding.endDateSpinner.displayText)
                intent.putExtra("contract effective from date option key",binding.endDateSpinner.dateOptions)
                intent.putExtra("contract effective from start date key",binding.endDateSpinner.startingDate)
                intent.putExtra("contract effective from end date key",binding.endDateSpinner.endDate)
                intent.putExtra("contract effective from specific date key",binding.endDateSpinner.specifiedDate)

                intent.putExtra(" contract last modified display date key",binding.dueDateSpinner.displayText)
                intent.putExtra("contract last modified date option key",binding.dueDateSpinner.dateOptions)
                intent.putExtra("contract last modified start date key",binding.dueDateSpinner.startingDate)
                intent.putExtra("contract last modified end date key",binding.dueDateSpinner.endDate)
                intent.putExtra("contract last modified specific date key",binding.dueDateSpinner.specifiedDate)

                intent.putExtra(" contract created on display date key",binding.startDateSpinner.displayText)
                intent.putExtra("contract created on date option key",binding.startDateSpinner.dateOptions)
                intent.putExtra("contract created on start date key",binding.startDateSpinner.startingDate)
                intent.putExtra("contract created on end date key",binding.startDateSpinner.endDate)
                intent.putExtra("contract created on specific date key",binding.startDateSpinner.specifiedDate)

                intent.putExtra("ContractFilterCount",filterCount.value)

                setResult(RESULT_OK,intent)
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Does nothing unless a fragment occupies formContainer and filterFragment is set. It undoes
     * the container's visibility and focus flags, and clearing filterFragment lets the next back
     * press leave the screen.
     */
    override fun hideFilterFragment() {
        if (supportFragmentManager.findFragmentById(R.id.formContainer) != null)
            filterFragment?.let {
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.remove(it)
                fragmentTransaction.commit()
                binding.formContainer.visibility = View.GONE
                binding.formContainer.isClickable = false
                binding.formContainer.isFocusable = false
                binding.formContainer.isFocusableInTouchMode = false
                filterFragment = null
            }
    }

    /**
     * Adapts a plain function to an Observer by forwarding each value to it. This lets the
     * listener objects built around this activity be registered as LiveData observers.
     */
    class FilterObserver<T>(
        val callback: (data: T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            callback(value)
        }
    }
}
