/*
 * Runs a filter form for an approvals list. It reads the current filter from the launching intent,
 * shows it, and lets the user change approval status, requested-for, assigned-to, counterparty and
 * a date. Picks for assigned-to and counterparty come from a ChipFilterFragment shown over the
 * form, which reports back through onItemsSelected with the key "owned" or "cp". Each change calls
 * updateFilterCount, which stores the number of categories in use in activeFilterCount. Done
 * returns the selections, the spinner's date fields and the count under the same extra keys the
 * screen reads on start, and Clear empties them all.
 */
package com.zoho.contract.contractactivity.activity

import app.contract.ui5.ActiveUsersCallback
import app.contract.ui5.ApprovalsFilterApplyClickListener
import app.contract.ui5.ApprovalsFilterRefreshClickListener
import app.contract.ui5.ApprovalsFilterResetClickListener
import app.contract.ui5.ApprovalsFilterOnClickOne
import app.contract.ui5.ApprovalsFilterOnClickTwo
import app.contract.ui5.ApprovalsFilterOnClickFive
import app.contract.ui5.ApprovalsFilterOnClickSix
import app.contract.ui5.ApprovalsFilterActivityBase
import app.contract.ui5.ApprovalsFilterIntegerCallback
import app.contract.ui5.ReceiverRegistrar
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.filter.AssignedToSelectionListener
import app.filter.ChipFilterFragment
import com.zoho.common.model.ActivitiesFilterModel
import com.zoho.common.model.CounterPartyListModel
import com.zoho.contractactivity.R
import app.databinding3.AbstractFormBinding
import json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.AppResources
import app.resources.MenuFontUtils
import app.session.UserSessionStore
import spinner.FilterSpinnerListener
import app.filter.FilterItem
import app.ui3.UiUtils
import app.ui3.StatusBarKt.setStatusBarColor2
import app.contract.detail.ActivitiesViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements AssignedToSelectionListener so the chip fragments can hand their picks back through
 * onItemsSelected.
 */
class ApprovalsFilterActivity :
        ApprovalsFilterActivityBase()  , AssignedToSelectionListener {

    /**
     * Set in onCreate by DataBindingUtil. Any method that touches views needs onCreate to have run
     * first, or reading this lateinit throws.
     */
    lateinit var binding: AbstractFormBinding

    /**
     * These mirror the date spinner: readIntentExtras fills them from the extras, the spinner
     * listener updates them and resetFilters nulls them. applyFilters reads the spinner itself,
     * not these fields.
     */
    private var displayDate: String? = null
    private var dateOption: Int? = null
    private var specifiedDate: String? = null
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Assigned in onCreateOptionsMenu and used there only to restyle the Done and Clear titles.
     */
    private lateinit var filterMenu: MenuItem
    private lateinit var clearFilterMenu: MenuItem

    /**
     * Non-null only while that chooser is on screen; hideFilterFragment removes it and sets the
     * field back to null.
     */
    private var counterPartyFragment: ChipFilterFragment? = null
    private var assignedToFragment: ChipFilterFragment? = null

    private val viewModel: ActivitiesViewModel by viewModels()
    /**
     * Counts the categories in use, from 0 to 5. Only updateFilterCount writes it, and
     * applyFilters returns it.
     */
    private val activeFilterCount = MutableLiveData<Int>()

    /**
     * onCreate takes these options from ActivitiesFilterModel. The selected lists hold what the
     * launching intent passed in.
     */
    var approvalStatusOptions =  ArrayList<FilterItem>()
    var approvalStatusSelected = ArrayList<FilterItem>()

    var requestedForOptions =  ArrayList<FilterItem>()
    var requestedForSelected = ArrayList<FilterItem>()

    /**
     * Options and picks for the single-select chip choosers; onItemsSelected replaces the whole
     * picks list.
     */
    val assignedToOptions =  ArrayList<FilterItem>()
    private var assignedToSelected = ArrayList<FilterItem>()

    private val counterPartyOptions =  ArrayList<FilterItem>()
    private var counterPartySelected = ArrayList<FilterItem>()

    /**
     * Registered for "AppLoggedOut" in onCreate. It calls UserSessionStore.resetAllPrefs with the
     * view model's appDataModule, then closes this screen.
     */
    private val loggedOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            UserSessionStore.resetAllPrefs(viewModel.appDataModule)
            finish()
        }
    }

    private val screenRedirectionReceiver = ScreenRedirectionReceiver()

    /**
     * Builds a new single-select counterparty chooser from counterPartyOptions with
     * counterPartySelected preselected, then adds it over the form in R.id.frame on the back
     * stack.
     */
    fun showCounterPartyFragment() {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        // The key "cp" must match the branch in onItemsSelected, or picks made in this fragment
        // never reach counterPartySelected.
        counterPartyFragment = ChipFilterFragment.newInstance(
            selectionKey = "cp",
            multiSelect = false,
            items = counterPartyOptions,
            fullScreenData = counterPartySelected,
            title = getString(R.string.counter_party_label),
            coilImageLoader = viewModel.imgLoader
        )
        // The frame covers the form. Making it clickable and focusable lets it take the touches
        // meant for the chooser, so they don't reach the rows beneath.
        binding.frame.visibility =  View.VISIBLE
        binding.frame.isClickable =  true
        binding.frame.isFocusable =  true
        binding.frame.isFocusableInTouchMode =  true
        counterPartyFragment?.let {
            fragmentTransaction.add(R.id.frame, it, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        updateFilterCount()
    }

    /**
     * Same steps as showCounterPartyFragment, but with the assigned-to lists and the "owned" key.
     */
    private fun showAssignedToFragment() {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        // The key "owned" must match the branch in onItemsSelected. Both the assigned-to row
        // and the owner row open this same fragment.
        assignedToFragment = ChipFilterFragment.newInstance(
            selectionKey = "owned",
            items = assignedToOptions,
            fullScreenData = assignedToSelected,
            title = getString(R.string.onames_oa_1_0_activities_activity_createactivity_key_ownerlabel_2921501663),
            multiSelect = false,
            coilImageLoader = viewModel.imgLoader
        )
        binding.frame.visibility =  View.VISIBLE
        binding.frame.isClickable =  true
        binding.frame.isFocusable =  true
        binding.frame.isFocusableInTouchMode =  true
        assignedToFragment?.let {
            fragmentTransaction.add(R.id.frame, it, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
        updateFilterCount()
    }

    /**
     * Sets the toolbar title to the filter string followed by the count in brackets; a count of 2
     * ends the title with " (2)".
     */
    fun updateTitle() {
        supportActionBar?.title = getString(R.string.filter) + " (${activeFilterCount.value})"
    }

    /**
     * Called by the chip fragments and by readIntentExtras. At runtime data must be an ArrayList,
     * or the cast throws ClassCastException. An empty list sets an empty label. Any other key
     * changes nothing but still triggers a recount.
     */
    override fun onItemsSelected(key: String?, data: List<FilterItem>) {

        if (key == "owned") {
            assignedToSelected = data as ArrayList<FilterItem>
            val originalArray = assignedToSelected.map { it.label }

            // For example, labels A, B, C, D give "A, B, +2", while A, B gives "A, B".
            val displayString = if (originalArray.size > 2) {
                val remainingItems = originalArray.size - 2

                // Show the first two names and the count of the rest
                "${originalArray[0]}, ${originalArray[1]}, +$remainingItems"

            } else {
                // If there are 2 or fewer names, just join them all
                originalArray.joinToString()
            }

            binding.dateBinding.assignedToText.setText(displayString)
        }

        if (key == "cp") {
            counterPartySelected = data as ArrayList<FilterItem>
            val originalArray = counterPartySelected.map { it.label }
            val displayString = if (originalArray.size > 2) {
                val remainingItems = originalArray.size - 2

                "${originalArray[0]}, ${originalArray[1]}, +$remainingItems"

            } else {
                // If there are 2 or fewer names, just join them all
                originalArray.joinToString()
            }
            binding.dateBinding.counterPartyText.setText(displayString)
        }

        updateFilterCount()
    }

    /**
     * Observes the count with ApprovalsFilterIntegerCallback while this activity's lifecycle is
     * active, then applies the extras. Exceptions are swallowed, so a failure partway through
     * leaves the form partly filled.
     */
    private fun setupData() {
        try {
            activeFilterCount.observe(this, ApprovalsFilterIntegerCallback(
                this
            )::invoke
            )

            if (viewModel != null) {
                readIntentExtras()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Restores the filter passed in by the caller. It uses the same keys applyFilters writes, so
     * the extras from a Done result can be passed straight back into this screen.
     */
    private fun readIntentExtras() {

        val approvalArrayList =
            intent.getParcelableArrayListExtra<FilterItem>("Activity approval approvalStatus")

        val requestedForArrayList =
            intent.getParcelableArrayListExtra<FilterItem>("Activity approval requested for")

        val assignedToArrayList =
            intent.getParcelableArrayListExtra<FilterItem>("Activity Obligation Assigned to")

        val counterPartyArrayList =
            intent.getParcelableArrayListExtra<FilterItem>("Activity approval counterparty")

        displayDate = intent.getStringExtra("Activity obligation display date key")
        // getIntExtra never returns null, so dateOption is -1 when the extra is absent, and the
        // check below always passes.
        dateOption = intent.getIntExtra("Activity obligation date option key", -1)

        startDate = intent.getStringExtra("Activity obligation start date key")
        endDate = intent.getStringExtra("Activity obligation end date key")
        specifiedDate = intent.getStringExtra("Activity obligation specified date key")


        // Only the display text counts toward the date filter, so the count is redone as soon as
        // the text is known.
        displayDate?.let {
            binding.dateBinding.dateSpinner.displayText = displayDate
            updateFilterCount()
        }
        dateOption?.let {
            binding.dateBinding.dateSpinner.dateOptions = dateOption
        }

        startDate?.let {
            binding.dateBinding.dateSpinner.startingDate = startDate
        }
        endDate?.let {
            binding.dateBinding.dateSpinner.endDate = endDate
        }
        specifiedDate?.let {
            binding.dateBinding.dateSpinner.specifiedDate = specifiedDate
        }

        // Replaces the selected list with the parcelled one, then marks the options that match.
        if (approvalArrayList != null) {
            approvalStatusSelected = approvalArrayList
            // Items are matched by value, not by identity, because parcelled extras are new objects.
            // The matching options get selected set in place.
            for ((index, value) in approvalStatusOptions.withIndex()) {
                for (i in approvalArrayList.indices) {
                    if (value.value == approvalArrayList[i].value) approvalStatusOptions[index].selected = true
                }

                // The label is written inside the options loop. It is set only when
                // approvalStatusOptions has at least one entry, and it is the same on every pass.
                val originalArray = approvalArrayList.map { it.label }
                val displayString = if (originalArray.size > 2) {
                    val remainingItems = originalArray.size - 2

                    "${originalArray[0]}, ${originalArray[1]}, +$remainingItems"

                } else {
                    originalArray.joinToString()
                }
                binding.dateBinding.approvalStatusText.setText(displayString)

            }
        }

        // Same restore steps as for approval status, applied to requested-for.
        if (requestedForArrayList != null) {
            requestedForSelected = requestedForArrayList
            for ((index, value) in requestedForOptions.withIndex()) {
                for (i in requestedForArrayList.indices) {
                    if (value.value == requestedForArrayList[i].value) requestedForOptions[index].selected = true
                }
                val originalArray = requestedForArrayList.map { it.label }
                val displayString = if (originalArray.size > 2) {
                    val remainingItems = originalArray.size - 2

                    "${originalArray[0]}, ${originalArray[1]}, +$remainingItems"

                } else {
                    originalArray.joinToString()
                }
                binding.dateBinding.requestedForText.setText(displayString)
            }
        }

        if (assignedToArrayList != null) {
            // Passing these through onItemsSelected keeps their labels and the filter count
            // identical to a live selection.
            onItemsSelected("owned",assignedToArrayList)
        }

        if (counterPartyArrayList != null) {
            onItemsSelected("cp",counterPartyArrayList)
        }

    }

    /**
     * Adds 1 for each of the four list categories that has more than one pick or a label longer
     * than one character. Adds 1 more if the spinner's display text isn't blank. Example: one
     * approval status labelled "Pending" fails the size test (1), but its 7-character label
     * passes, so it counts 1.
     */
    fun updateFilterCount() {
        val count = when {
            approvalStatusSelected.size > 1 -> 1
            binding.dateBinding.approvalStatusText.length() > 1 -> 1
            else -> 0
        } + when {
            requestedForSelected.size > 1 -> 1
            binding.dateBinding.requestedForText.length() > 1 -> 1
            else -> 0
        } + when {
            assignedToSelected.size > 1 -> 1
            binding.dateBinding.assignedToText.length() > 1 -> 1
            else -> 0
        } + when {
            counterPartySelected.size > 1 -> 1
            binding.dateBinding.counterPartyText.length() > 1 -> 1
            else -> 0
        } + when (binding.dateBinding.dateSpinner.displayText.orEmpty().trim()
            .isNotEmpty()) {
            true -> 1
            false -> 0
        }

        // Setting the value notifies the observer registered in setupData.
        activeFilterCount.value = count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets binding. Every view access below depends on this happening
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activities_filter)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        binding.invalidateAll()
        // The results arrive through viewModel.activeUsers, which is observed further down.
        viewModel.loadActiveUsers()

        setStatusBarColor2(this,
            AppResources.getColor(R.color.statusBarColor))
        binding.dateBinding.dateSpinner.setSupportFragmentManager(supportFragmentManager)

        // The cast does not copy, so selected flags set in readIntentExtras change the objects
        // held by ActivitiesFilterModel itself.
        approvalStatusOptions = ActivitiesFilterModel.approvalStatusList as ArrayList<FilterItem>

        // Must be set before setupData runs, so readIntentExtras marks its selections on these
        // lists.
        requestedForOptions = ActivitiesFilterModel.requestedFor as ArrayList<FilterItem>

        viewModel.activeUsers.observe(this, ActiveUsersCallback(this)::invoke)

        // Reads the cached counterparty JSON from preferences off the main thread. An empty or
        // unparsable value leaves data null, and no options are added.
        lifecycleScope.launch(Dispatchers.IO) {
            var jsonString = ""
            var data : CounterPartyListModel? = null
            val sharedPreferences = viewModel.appDataModule.counterpartyPrefs
            try {
                jsonString = sharedPreferences.getString("CounterPartyListKey", "") ?: ""
                data = JsonParser.fromJson(CounterPartyListModel::class.java, jsonString) as CounterPartyListModel?
            }
            catch (e : Exception) {

            }
            // Options are appended on the main thread, which is also where the counterparty
            // chooser is built from this list.
            withContext(Dispatchers.Main) {
                data?.counterPartyList?.forEach {
                    counterPartyOptions.add(
                        FilterItem(
                            it.name,
                            it.organizationApiName,
                            null
                        )
                    )
                }
            }
        }

        // Only 0 hides the approval status row. Any other value shows it, including -1 when the extra is
        // absent.
        val isPendingValue = intent.getIntExtra("is pending page", -1)
        if(isPendingValue == 0) {
            binding.dateBinding.approvalStatusLayout.visibility = View.GONE
        }
        else {
            binding.dateBinding.approvalStatusLayout.visibility = View.VISIBLE
        }
        // The close icon replaces the Up arrow, and taps on it go to onBackPressed in
        // onOptionsItemSelected.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        updateTitle()
        updateFilterCount()

        if (viewModel != null) {
            binding.filterBinding.primaryView.visibility = View.GONE
            binding.dateBinding.scrollView.visibility = View.VISIBLE
        }

        // The approval status and requested-for rows use listener classes from app.contract.ui5.
        // The assigned-to and counterparty rows below open a chip chooser, first removing any
        // chooser already shown.
        binding.dateBinding.approvalStatusText.setOnClickListener(ApprovalsFilterOnClickOne(this))

        binding.dateBinding.approvalStatusLayout.setOnClickListener(ApprovalsFilterOnClickTwo(this))

        binding.dateBinding.requestedForText.setOnClickListener(ApprovalsFilterOnClickFive(this))

        binding.dateBinding.requestedForLayout.setOnClickListener(ApprovalsFilterOnClickSix(this))

        binding.dateBinding.assignedToText.setOnClickListener {
            hideFilterFragment()
            showAssignedToFragment()
        }

        // The counterparty row's layout gets ApprovalsFilterApplyClickListener, while its text
        // view below opens the chooser directly.
        binding.dateBinding.counterPartyLayout.setOnClickListener(ApprovalsFilterApplyClickListener(this))

        binding.dateBinding.counterPartyText.setOnClickListener {
            hideFilterFragment()
            showCounterPartyFragment()
        }

        binding.dateBinding.assignedToLayout.setOnClickListener {
            hideFilterFragment()
            showAssignedToFragment()
        }

        binding.dateBinding.dateSpinner.setData(ActivitiesFilterModel.dueOnSpinnerApprovalList)
        binding.dateBinding.dateSpinner.setListener(object : FilterSpinnerListener {

            // Stores the picked text and option, then recounts, because the text decides whether
            // the date filter counts.
            override fun onItemSelected(displayText: String, option: Int) {
                displayDate = displayText
                dateOption = option
                updateFilterCount()
            }

            override fun closeListener() {}

            // The spinner reports every change here; the count then reads its display text.
            override fun onDateChanged() {
                updateFilterCount()
            }

            // Converts both dates from dd-MMM-yyyy to yyyy-MM-dd, so "05-Mar-2024" becomes
            // "2024-03-05". Locale.ENGLISH keeps month names such as "Mar" parsing on any device
            // locale. Text that doesn't match the pattern makes parse throw ParseException.
            override fun getDateOnSel(startingDate: String, endingDate: String) {
                val inputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

                val startDate = inputFormat.parse(startingDate)
                this@ApprovalsFilterActivity.startDate = outputFormat.format(startDate)

                val endDate = inputFormat.parse(endingDate)
                this@ApprovalsFilterActivity.endDate = outputFormat.format(endDate)
            }

            // Same conversion, applied to a single date.
            override fun getSpecifiedOnSel(specifiedDate: String) {
                val inputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val specifiedDate = inputFormat.parse(specifiedDate)
                this@ApprovalsFilterActivity.specifiedDate = outputFormat.format(specifiedDate)

            }
        })

        // On API 33 and up, registration goes through ReceiverRegistrar; older versions call
        // registerReceiver directly. onDestroy unregisters both receivers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerApprovalsReceiver(
                this,
                loggedOutReceiver,
                IntentFilter("AppLoggedOut")
            )
        } else {
            registerReceiver(loggedOutReceiver, IntentFilter("AppLoggedOut"))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerApprovalsReceiver(
                this,
                screenRedirectionReceiver,
                IntentFilter("ScreenRedirection")
            )
        } else {
            registerReceiver(
                screenRedirectionReceiver,
                IntentFilter("ScreenRedirection")
            )
        }


        val intent = intent

        try {
           // Failures here are ignored, so the form still opens.
           viewModel.loadObligationCategories()
        }
        catch (_ : Exception) {
        }

        // Runs last, so the binding, the option lists and the spinner listener are all ready when
        // the extras are applied.
        setupData()
    }

    /**
     * Inflates Done and Clear. Both titles get the same color span across their whole text and are
     * made bold.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.approvals_filter_menu, menu)
        clearFilterMenu = menu.findItem(R.id.action_clear_filter)
        filterMenu = menu.findItem(R.id.action_done)

        val clearTxt = clearFilterMenu.title
        val clearStr = SpannableString(clearTxt)
        val doneTxt = filterMenu.title
        val doneStr = SpannableString(doneTxt)

        val textColor = AppResources.getColor(R.color.zf_cont_file_cat_color)
        doneStr.setSpan(ForegroundColorSpan(textColor), 0, doneStr.length, 0)

        val clearColor = AppResources.getColor(R.color.zf_cont_file_cat_color)
        clearStr.setSpan(ForegroundColorSpan(clearColor), 0, clearStr.length, 0)
        UiUtils.makeBold(doneStr)
        UiUtils.makeBold(clearStr)

        filterMenu.title = doneStr
        clearFilterMenu.title = clearStr
        // Clear and Done show as the toolbar's buttons; once laid out, their taps reset and apply the filters.
        binding.root.post {
            findViewById<View>(R.id.action_clear_filter)?.setOnClickListener(ApprovalsFilterResetClickListener(this))
            findViewById<View>(R.id.action_done)?.setOnClickListener(ApprovalsFilterRefreshClickListener(this))
        }

        return true
    }

    /**
     * Unregisters both receivers. Exceptions, such as the IllegalArgumentException thrown for a
     * receiver that isn't registered, are ignored.
     */
    override fun onDestroy() {
        try {
            unregisterReceiver(loggedOutReceiver)
            unregisterReceiver(screenRedirectionReceiver)
        } catch (_: Exception) { }

        super.onDestroy()

    }

    /**
     * Done and Clear also get view click listeners in onCreateOptionsMenu; this handles taps that
     * reach the menu. Every item still returns the result of super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> super.onBackPressed()

            R.id.action_done -> {
                applyFilters()
            }

            R.id.action_clear_filter -> {
                resetFilters()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /** Done: hands the selections back to the approvals list as RESULT_OK extras and closes the screen. */
    fun applyFilters() {
        // The date extras come from the spinner, not from this activity's date fields.
        val data = Intent()
        data.putExtra("Activity approval approvalStatus", approvalStatusSelected)
        data.putExtra("Activity approval requested for", requestedForSelected)
        data.putExtra("Activity Obligation Assigned to", assignedToSelected)
        data.putExtra("Activity approval counterparty", counterPartySelected)
        data.putExtra("Activity obligation display date key",
            binding.dateBinding.dateSpinner.displayText)
        data.putExtra("Activity obligation date option key",
            binding.dateBinding.dateSpinner.dateOptions)
        data.putExtra("Activity obligation start date key",
            binding.dateBinding.dateSpinner.startingDate)
        data.putExtra("Activity obligation end date key",
            binding.dateBinding.dateSpinner.endDate)
        data.putExtra("Activity obligation specified date key",
            binding.dateBinding.dateSpinner.specifiedDate)
        data.putExtra("Activity approval total filter count", activeFilterCount.value)
        setResult(RESULT_OK, data)
        finish()
    }

    /** Clear: empties every selection and the date, then counts the filters again. */
    fun resetFilters() {
        // Clears the flags on both the selected items and the options, because restored items are
        // separate parcelled objects. The assigned-to and counterparty options are left as they
        // are.
        for (i in approvalStatusSelected.indices) {
            approvalStatusSelected[i].selected = false
        }
        for (option in approvalStatusOptions) {
            option.selected = false
        }
        for (i in requestedForSelected.indices) {
            requestedForSelected[i].selected = false
        }
        for (option in requestedForOptions) {
            option.selected = false
        }
        for (i in assignedToSelected.indices) {
            assignedToSelected[i].selected = false
        }
        for (i in counterPartySelected.indices) {
            counterPartySelected[i].selected = false
        }

        // The lists are cleared in place, so anything holding these same list objects sees them
        // empty too.
        approvalStatusSelected.clear()
        requestedForSelected.clear()
        assignedToSelected.clear()
        counterPartySelected.clear()

        binding.dateBinding.approvalStatusText.text = null
        binding.dateBinding.requestedForText.text = null
        binding.dateBinding.assignedToText.text = null
        binding.dateBinding.counterPartyText.text = null

        // Clears the spinner's text, dates and option around its reset call. dateOption goes back
        // to -1, the value readIntentExtras uses when the extra is absent.
        binding.dateBinding.dateSpinner.displayText = null
        binding.dateBinding.dateSpinner.specifiedDate = null
        binding.dateBinding.dateSpinner.reset()
        binding.dateBinding.dateSpinner.startingDate = null
        binding.dateBinding.dateSpinner.endDate = null
        binding.dateBinding.dateSpinner.dateOptions = null

        displayDate = null
        dateOption = -1
        specifiedDate = null
        startDate = null
        endDate = null

        // With every list empty and every label and the date text cleared, the count comes to 0.
        updateFilterCount()
    }

    /**
     * Applies the app's menu fonts each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            MenuFontUtils.applyMenuFonts(it)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Does nothing unless a fragment sits in R.id.frame. Otherwise it removes whichever chooser is
     * referenced, hides and disables the overlay, and drops the reference, so the next show builds
     * a new chooser.
     */
    override fun hideFilterFragment() {
        if (supportFragmentManager.findFragmentById(R.id.frame) != null) {
            assignedToFragment?.let {
                val fm = supportFragmentManager
                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.remove(it)
                fragmentTransaction.commit()
                binding.frame.visibility = View.GONE
                binding.frame.isClickable  = false
                binding.frame.isFocusable  = false
                binding.frame.isFocusableInTouchMode  = false
                assignedToFragment = null
            }
            counterPartyFragment?.let {
                val fm = supportFragmentManager
                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.remove(it)
                fragmentTransaction.commit()
                binding.frame.visibility = View.GONE
                binding.frame.isClickable  = false
                binding.frame.isFocusable  = false
                binding.frame.isFocusableInTouchMode  = false
                counterPartyFragment = null
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
