/*
 * Shows a summary of one recurring obligation and lets permitted users change its status from a
 * spinner. onCreateView inflates a data-bound layout and hands obligationData and obligationKey to
 * ItemViewModel. It fills the view model's text fields: sequence, due date, start or end date, a
 * built recurrence sentence and an occurrence count. It then enables the spinner from role and
 * ownership checks and fills it through populateSpinner. obligationData must be assigned before
 * the view is created. accountOwner is loaded in the background from the DataStore and is used
 * only in the approval dialog message.
 */
package com.zoho.contract.fragment.contractdetail

import app.contract.ui4.ContractSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.common.model.dropdowndata.SpinnerDataClass
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.contract.R
import com.zoho.contract.model.obligationdata.Obligation
import app.resources.AppResources
import app.resources.SignerStore
import app.databinding.ObligationSummaryBinding
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import contract.status.ContractStatuses.hasContractOwnerRole
import contract.status.ContractStatuses.isAccountOwner
import contract.status.ContractStatuses.isStatusFive
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Locale
import json.JsonParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui3.AppContextHolder.currentUserModelGlobal
import app.contract.ui2.OverViewRecurringObligationHiltFragment
import app.contract.ui2.RecurringObligationSnackbarObserver
import app.contract.viewmodel.ItemViewModel
import recurrence.RecurrenceConstants

/**
 * Extends a Hilt-enabled base fragment, which supplies the injected ItemViewModel dependencies
 * used through viewModel.appDataModule.
 */
class OverViewRecurringObligationFragment : OverViewRecurringObligationHiltFragment() {
    /**
     * Assigned in onCreateView; populateSpinner and selectItem read it, so they must only run
     * after inflation.
     */
    lateinit var binding: ObligationSummaryBinding
    lateinit var spinnerAdapter: ContractSpinnerAdapter
    val viewModel: ItemViewModel by viewModels()
    /**
     * Read right away in onCreateView, so whoever creates the fragment must set it before the
     * fragment is shown.
     */
    lateinit var obligationData: Obligation
    /**
     * Passed to the view model as contractId and not used anywhere else in this class.
     */
    var obligationKey:String? = null
    /**
     * Shown as-is in referenceView; a null value leaves that view empty.
     */
    var headerText: String? = null

    /**
     * Replaced in onCreateView by the JSON array from appDataModule.getUser();
     * hasContractOwnerRole checks it to decide whether the spinner is enabled.
     */
    var emailList = ArrayList<String>()
    /**
     * Filled in by the DataStore collector, so it stays null until the "FEATURE PLAN" entry is
     * read. It is used only as the format argument of the approver warning.
     */
    var accountOwner: String? = null

    /**
     * Set from outside the class. isStatusFive(pendingRequestCode) decides whether a new spinner
     * choice is rolled back and whether a reselection opens the approval dialog.
     */
    var pendingRequestCode: Int? = null

    /**
     * The spinner position last accepted by the listener or set by selectItem. The listener
     * compares against it to tell a real change from a reselection of the same item.
     */
    var selectedPosition = 0

    /**
     * Builds the adapter from the owner_link string array, one SpinnerDataClass per entry, and
     * preselects the item that matches the first instance's status. It then shows either the live
     * spinner or the read-only valueView, based on spinner.isEnabled, so it must run after
     * isEnabled is set.
     */
    fun populateSpinner() {
        val options = ArrayList<SpinnerDataClass>()
        val owners = resources.getStringArray(R.array.owner_link)
        for (i in owners) {
            options.addAll(
                listOf(
                    SpinnerDataClass(
                        i
                    )
                )
            )
        }


        // The two trailing numbers go to ContractSpinnerAdapter unchanged; their meaning lies with
        // that adapter.
        spinnerAdapter = ContractSpinnerAdapter(binding.ownerLink.spinner, requireContext(), options, 2, 0)

        spinnerAdapter.setDropDownViewResource(R.layout.custom_contract_status_spinner_item)
        binding.ownerLink.spinner.adapter = spinnerAdapter
        // Any exception thrown during preselection or the visibility swap is caught and dropped,
        // leaving the views in whatever state they had reached.
        try {
            if (!obligationData.instances.isNullOrEmpty()) {
                // Only the first instance decides the preselection. Status 14 maps to executed, 12
                // to declined and 11 to approved. Any other status leaves the adapter's default
                // selection and an unchanged valueView.
                val instance = obligationData.instances?.get(0)
                if (instance?.status == 14) {
                    val obligationStatus = getString(R.string.executed)
                    selectItem(spinnerAdapter, obligationStatus)
                    binding.ownerLink.valueView.setText(getString(R.string.executed))
                } else if (instance?.status == 12) {
                    val obligationStatus = getString(R.string.declined)
                    selectItem(spinnerAdapter, obligationStatus)
                    binding.ownerLink.valueView.setText(getString(R.string.declined))
                } else if (instance?.status == 11) {
                    val obligationStatus = getString(R.string.approved)
                    selectItem(spinnerAdapter, obligationStatus)
                    binding.ownerLink.valueView.setText(getString(R.string.approved))
                }
            }

            // Exactly one of the two widgets is visible: users who may edit get the spinner,
            // everyone else sees the text.
            if(binding.ownerLink.spinner.isEnabled){
                binding.ownerLink.spinner.visibility = View.VISIBLE
                binding.ownerLink.valueView.visibility = View.GONE
            }else{
                binding.ownerLink.spinner.visibility = View.GONE
                binding.ownerLink.valueView.visibility = View.VISIBLE
            }
        }catch (e: Exception){}
    }
    /**
     * Finds the option by building a SpinnerDataClass from the label and asking the adapter for
     * its position. Storing that position in selectedPosition makes the listener treat the
     * matching callback as a reselection, not a change.
     */
    fun selectItem(adapter: ContractSpinnerAdapter, value: String) {
        val position = adapter.getPosition(SpinnerDataClass(value))
        binding.ownerLink.spinner.setSelection(position)
        selectedPosition = position
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_over_view_recurring_obligation,
            container,
            false
        )
        binding.obligation = obligationData

        // The view model gets the obligation, its apiName and the contract key before any of its
        // text fields are built from currentObligation().
        viewModel.obligation = obligationData
        viewModel.apiName = obligationData.apiName
        viewModel.contractId = obligationKey
        binding.ownerLink.model = viewModel
        // The status row appears only when the obligation has at least one instance, which matches
        // populateSpinner reading instances[0].
        if(obligationData.instances!=null && !obligationData.instances.isNullOrEmpty()){
            binding.ownerLink.root.visibility = View.VISIBLE
        }else{
            binding.ownerLink.root.visibility = View.GONE
        }
        binding.category = viewModel



        // Collects the DataStore for as long as the fragment's lifecycle scope runs, so
        // accountOwner follows later changes. An IOException turns into empty preferences, so the
        // key reads as null; any other exception is rethrown. A non-null value is parsed as
        // FeatureDetailResponse JSON.
        lifecycleScope.launch {
            val featurePlanKey = stringPreferencesKey("FEATURE PLAN")
            SignerStore.dataStore.data
                .catch { exception ->
                    if (exception !is IOException) throw exception
                    emit(emptyPreferences())
                }
                .map { preferences -> preferences[featurePlanKey] }
                .collect {
                    if (it != null) {
                        accountOwner = JsonParser.fromJson(FeatureDetailResponse::class.java, it).FeaturesDetails.accountOwner

                    }
                }
        }

        // A TypeToken keeps the generic ArrayList<String> type so Gson can turn the user JSON
        // array into a list of strings.
        val jsonObject = Gson()
        val type: Type = object : TypeToken<ArrayList<String>>() {}.type
        val emailIdsArray: ArrayList<String> = jsonObject.fromJson(
            viewModel.appDataModule.getUser(),
            type
        )

        emailList = emailIdsArray

        // sequenceText comes from the first instance's sequenceNumber. dueOnText is set only when
        // the obligation also has a recurring block.
        val obl = viewModel.currentObligation()

        // Null Safe Checks
        if (obl.instances != null && !obl.instances.isNullOrEmpty()) {
            viewModel.sequenceText.value = AppResources.getFormattedString(R.string.ob_sub_string, obl.instances?.get(0)?.sequenceNumber.toString())
            if (obl.recurring != null) {
                viewModel.dueOnText.value = obl.instances?.get(0)?.dueOn
            }

        }

        // Null Safe for Recurring start date
        if (obl.recurring?.startDate != null) {
            // Statuses 17 and 16 use the end-date label and all others the start-date label.
            // Either way, the last eight characters of startDate are removed before display.
            viewModel.startDateText.value = if (obl.status == 17 || obl.status == 16) {
                "${AppResources.getString(R.string.recurring_end_date)} ${obl.recurring?.startDate?.dropLast(8)}"
            } else {
                "${AppResources.getString(R.string.recurring_start_date)} ${obl.recurring?.startDate?.dropLast(8)}"
            }
        }

        val obligation = viewModel.currentObligation()
        val recurring = obligation.recurring

        // Maps the ordinals 7, 8, 9 and 10 used in weeks to "1st" to "4th". Any other value gets
        // the drops string.
        fun weekOrdinal(index: Int): String =
            when (index) {
                7 -> "1st"
                8 -> "2nd"
                9 -> "3rd"
                10 -> "4th"
                else -> AppResources.getString(R.string.drops)
            }

        // Frequency
        viewModel.frequencyText.value =
            run {
                // With no recurring block the whole run block returns null, and frequencyText is
                // set to null.
                val recurring = recurring ?: return@run null

                // Extract values from the recurring object
                val timePeriod = recurring.timePeriod
                val frequency = recurring.frequency
                // Each missing list becomes empty so the isNotEmpty checks below can run on it;
                // indexed reads like weeks[0] still need entries.
                val weeks = recurring.weeks ?: emptyList()
                val days = recurring.days ?: emptyList()
                val months = recurring.months ?: emptyList()
                val years = recurring.years ?: emptyList()
                val exclude = recurring.exclude ?: emptyList()
                val dueAtEnd = recurring.dueOnTermination
                // Like startDate, the specific due date has its last eight characters removed
                // before use.
                val dueSpecificDate = recurring.dueOnDate?.dropLast(8)
                val dueAfterDays = recurring.dueAfterOccurence

                // A frequency of 1 gives just the recurs_every text. A frequency of 3 gives that
                // text followed by " 3".
                val frequencyText: String = if (frequency == 1) {
                    AppResources.getString(R.string.recurs_every)
                } else {
                    "${AppResources.getString(R.string.recurs_every)} $frequency"
                }
                // timePeriod indexes the unit list: 0 day, 1 week, 2 month, 3 year. The unit is
                // singular when frequency is 1 and plural otherwise, so frequency 2 with
                // timePeriod 1 gives the lowercased weeks label. A value outside 0..3 fails here,
                // before the when's else branch is reached.
                val plural: String = if (frequency == 1) {
                    listOf(
                        AppResources.getString(R.string.dropdown_day),
                        AppResources.getString(R.string.dropdown_week),
                        AppResources.getString(R.string.dropdown_month),
                        AppResources.getString(R.string.dropdown_year)
                    )[timePeriod].lowercase()
                } else {
                    listOf(
                        AppResources.getString(R.string.dropdown_days),
                        AppResources.getString(R.string.dropdown_weeks),
                        AppResources.getString(R.string.dropdown_months),
                        AppResources.getString(R.string.dropdown_years)
                    )[timePeriod].lowercase()
                }
                // Daily recurrences mention days only when exclude has entries; otherwise the text
                // is just the frequency and unit.
                val occCycleText = when (timePeriod) {
                    0 -> {
                        when {
                            exclude.isNotEmpty() -> {
                                // Determine the days included
                                val allDays = (0..6).toList() // Days are represented as integers 0 to 6
                                // Days are 0 to 6. Whichever list is shorter is named. For
                                // example, exclude [0,6] leaves five included days, so the text
                                // says "excluding" followed by 0 and 6. exclude [0,1,2,3,4] leaves
                                // [5,6], so the text says "applicable on" followed by 5 and 6. A
                                // single included day reads "applicable only on".
                                val includedDays = allDays.minus(exclude)

                                var selectedDaysText = ""

                                if (includedDays.size <= exclude.size) {
                                    // Applicable on
                                    selectedDaysText = if (includedDays.size == 1) {
                                        "applicable only on ${RecurrenceConstants.formatDays(includedDays)}"
                                    } else {
                                        "applicable on ${RecurrenceConstants.formatDays(includedDays)}"
                                    }
                                } else {
                                    // Excluding
                                    selectedDaysText = "excluding ${RecurrenceConstants.formatDays(exclude)}"
                                }

                               "$frequencyText $plural $selectedDaysText"
                            }
                            else -> "$frequencyText $plural"
                        }
                    }

                    // Weekly rules are checked in this order: day code 7 means the first day of
                    // the week numbered by weeks[0], and 8 means the last day of it. With no weeks
                    // the text names days[0] alone; otherwise it names days[0] of the weeks[0]
                    // week.
                    1 -> {
                        when {
                            days.contains(7) -> {
                                val weekText = RecurrenceConstants.getOrdinalSuffix(weeks[0])
                                StringBuilder()
                                    .append(frequencyText)
                                    .append(" ")
                                    .append(plural)
                                    .append(" on the first day of the ")
                                    .append(weekText)
                                    .append(" week")
                                    .toString()
                            }
                            days.contains(8) -> {
                                val weekText = RecurrenceConstants.getOrdinalSuffix(weeks[0])
                                StringBuilder()
                                    .append(frequencyText)
                                    .append(" ")
                                    .append(plural)
                                    .append(" on the last day of the ")
                                    .append(weekText)
                                    .append(" week")
                                    .toString()
                            }
                            weeks.isEmpty() -> {
                                val dayText = RecurrenceConstants.getDayName(days[0])
                                "$frequencyText $plural on $dayText"
                            }
                            else -> {
                                val dayText = RecurrenceConstants.getDayName(days[0])
                                val weekText = RecurrenceConstants.getOrdinalSuffix(weeks[0])
                                "$frequencyText $plural on $dayText of the $weekText week"
                            }
                        }
                    }

                    // Monthly text uses days[0] as a day-of-month when days has entries, or else a
                    // weekday pattern from weeks. Here weeks[0] is the ordinal (7 to 10) and
                    // weeks[1] the weekday. A frequency of zero or below falls back to the
                    // frequency and unit alone.
                    2 ->{
                        if(frequency ==1){
                            if(days.isNotEmpty()){
                                val on = AppResources.getString(R.string.on).lowercase(Locale.ROOT)
                                val dayOfWeekText = RecurrenceConstants.describeDayOfMonth(days[0])
                                "$frequencyText $plural $on $dayOfWeekText"
                            }else if(weeks.isNotEmpty()){
                                val weekText = RecurrenceConstants.Weekday.fromValue(weeks[1]).toString()
                                val weekAppend = weekOrdinal(weeks[0])
                                val month =
                                AppResources.getString(R.string.on).lowercase(Locale.ROOT)
                                StringBuilder()
                                    .append(frequencyText)
                                    .append(" ")
                                    .append(plural)
                                    .append(" ").append(month).append(" ")
                                    .append(weekAppend).append(" ").append(weekText)
                                    .toString()
                            }else{
                                "$frequencyText $plural "
                            }

                        }else if(frequency > 1){
                            // With frequency above 1, months[0] is added as an ordinal after the
                            // every text, followed by the month label; this needs at least one
                            // entry in months.
                            if(days.isNotEmpty()){
                                val month = AppResources.getString(R.string.on).lowercase(Locale.ROOT)
                                val week = RecurrenceConstants.describeDayOfMonth(days[0])
                                val every = AppResources.getString(R.string.every)
                                val monthText = RecurrenceConstants.getOrdinalSuffix(months[0])
                                val monthLabel = AppResources.getString(R.string.dropdown_month).lowercase(Locale.ROOT)
                                "$frequencyText $plural $month $week $every $monthText $monthLabel"
                            }else if(weeks.isNotEmpty()){
                                val weekText = RecurrenceConstants.Weekday.fromValue(weeks[1]).toString()
                                val weekAppend = weekOrdinal(weeks[0])
                                val onThe = AppResources.getString(R.string.on_the)
                                val every = AppResources.getString(R.string.every)
                                val monthText = RecurrenceConstants.getOrdinalSuffix(months[0])
                                val monthLabel = AppResources.getString(R.string.dropdown_month).lowercase(Locale.ROOT)
                                "$frequencyText $plural $onThe $weekAppend $weekText $every $monthText $monthLabel"
                            }else{
                                "$frequencyText $plural "
                            }
                        }else{
                            "$frequencyText $plural "
                        }

                    }
                    // Yearly text needs at least one month, or it is empty. Unlike the monthly
                    // case, weeks[0] is the weekday and weeks[1] the ordinal here. When years has
                    // entries, the every text, the ordinal of years[0] and the year label are
                    // appended.
                    3->{
                        if (months.isNotEmpty()) {
                            if (years.isNotEmpty()) {
                                if (days.isNotEmpty()) {
                                    // For months[0] == 1 with a day above 28, the day comes before
                                    // the month, joined by the of text. The other days-based
                                    // branch with years also puts the day first, but without of.
                                    if (months[0] == 1 && days[0] > 28) {
                                        val on = AppResources.getString(R.string.on).lowercase(Locale.ROOT)
                                        val dayText = RecurrenceConstants.describeDayInMonth(days[0], months[0])
                                        val of = AppResources.getString(R.string.of)
                                        val monthText = RecurrenceConstants.getMonthName(months[0])
                                        val every = AppResources.getString(R.string.every)
                                        val year = RecurrenceConstants.getOrdinalSuffix(years[0])
                                        val yearLabel = AppResources.getString(R.string.dropdown_year).lowercase(Locale.ROOT)
                                        "$frequencyText $plural $on $dayText $of $monthText $every $year $yearLabel"
                                    } else {
                                        val on = AppResources.getString(R.string.on).lowercase(Locale.ROOT)
                                        val dayText = RecurrenceConstants.describeDayInMonth(days[0], months[0])
                                        val monthText = RecurrenceConstants.getMonthName(months[0])
                                        val every = AppResources.getString(R.string.every)
                                        val year = RecurrenceConstants.getOrdinalSuffix(years[0])
                                        val yearLabel = AppResources.getString(R.string.dropdown_year).lowercase(Locale.ROOT)
                                        "$frequencyText $plural $on $dayText $monthText $every $year $yearLabel"
                                    }
                                } else if (weeks.isNotEmpty()) {
                                    val weekText = RecurrenceConstants.Weekday.fromValue(weeks[0]).toString()
                                    val weekAppend = weekOrdinal(weeks[1])
                                    val onThe = AppResources.getString(R.string.on_the)
                                    val of = AppResources.getString(R.string.of)
                                    val monthText = RecurrenceConstants.getMonthName(months[0])
                                    val every = AppResources.getString(R.string.every)
                                    val year = RecurrenceConstants.getOrdinalSuffix(years[0])
                                    val yearLabel = AppResources.getString(R.string.dropdown_year).lowercase(Locale.ROOT)
                                    "$frequencyText $plural $onThe $weekAppend $weekText $of $monthText $every $year $yearLabel"
                                } else {
                                    val on = AppResources.getString(R.string.on).lowercase(Locale.ROOT)
                                    val monthText = RecurrenceConstants.getMonthName(months[0])
                                    val dayText = days.firstOrNull()?.let { RecurrenceConstants.describeDayInMonth(it, months[0]) } ?: ""
                                    "$frequencyText $plural $on $monthText $dayText"
                                }
                            } else if (weeks.isNotEmpty()) {
                                val weekText = RecurrenceConstants.Weekday.fromValue(weeks[0]).toString()
                                val weekAppend = weekOrdinal(weeks[1])
                                val onThe = AppResources.getString(R.string.on_the).lowercase(Locale.ROOT)
                                val of = AppResources.getString(R.string.of)
                                val monthText = RecurrenceConstants.getMonthName(months[0])
                                "$frequencyText $plural $onThe $weekAppend $weekText $of $monthText"
                            } else if (days.isNotEmpty()) {
                                // Without years the order changes: a day above 28 in month 1 reads
                                // as day of month, and any other day reads as the month followed
                                // by the day.
                                if (months[0] == 1 && days[0] > 28) {
                                    val on = AppResources.getString(R.string.on).lowercase(Locale.ROOT)
                                    val dayText = RecurrenceConstants.describeDayInMonth(days[0], months[0])
                                    val of = AppResources.getString(R.string.of)
                                    val monthText = RecurrenceConstants.getMonthName(months[0])
                                    "$frequencyText $plural $on $dayText $of $monthText"
                                } else {
                                    val on = AppResources.getString(R.string.on).lowercase(Locale.ROOT)
                                    val monthText = RecurrenceConstants.getMonthName(months[0])
                                    val dayText = RecurrenceConstants.describeDayInMonth(days[0], months[0])
                                    "$frequencyText $plural $on $monthText $dayText"
                                }
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    }

                    else -> throw IllegalArgumentException("Invalid timePeriod value")
                }

                // Only one ending is used, in this priority: due at termination, then a specific
                // date, then a day count unless dueAfterDays is -1, otherwise nothing.
                val endingText = when {
                    dueAtEnd -> AppResources.getString(R.string.complete_due_date).trim()
                    dueSpecificDate != null -> AppResources.getFormattedString(R.string.owner_js,dueSpecificDate.trim())
                    dueAfterDays != -1 -> AppResources.getFormattedString(R.string.owner_jsnot,dueAfterDays).trim()
                    else -> ""
                }
                // The recurrence format string joins the cycle text and the ending text into the
                // final frequency sentence.
                AppResources.getFormattedString(R.string.recurrence,occCycleText, endingText)
            }
        //Occurrences
        val countText = viewModel.countText
        // A null count shows nothing, 0 shows the illimited text, and any other number, such as 5,
        // goes into the occuur format. Exceptions in this step are caught and ignored.
        try{ val counts = viewModel.currentObligation().recurring?.count
            countText.value = when (counts) {
                null -> ""
                0 -> AppResources.getString(R.string.illimited)
                else -> AppResources.getFormattedString(
                    R.string.occuur,counts.toString()
                )
            }
        }catch (e: Exception){}
            // refresh runs after all text fields are set. Setting the lifecycle owner lets the
            // binding follow the view model's LiveData, and resultData results are passed to the
            // snackbar observer for this fragment.
            viewModel.refresh()
            binding.lifecycleOwner = viewLifecycleOwner
            viewModel.resultData.observe(viewLifecycleOwner, Observer(RecurringObligationSnackbarObserver(this)))
        binding.referenceView.setText(headerText)

        // Uses the first task owner, so taskOwners needs at least one entry. Editing is allowed
        // when the role check on emailList passes, or when that owner's email equals the current
        // user's email.
        val emailId = obligationData.taskOwners.get(0).emailId
        binding.ownerLink.spinner.isEnabled = if((hasContractOwnerRole(emailList))){
            true
        }else{
            emailId == currentUserModelGlobal.currentUserEmail
        }

        binding.setStatusText("Task")
        // The binding's enabled flag copies the spinner state so layout expressions match the
        // value chosen above. populateSpinner runs after this because it reads isEnabled.
        binding.setEnabledFlag(binding.ownerLink.spinner.isEnabled)
        populateSpinner()
        // The listener is registered after populateSpinner's preselection, and it also handles
        // callbacks for the already-selected position. The else branch depends on those callbacks.
        binding.ownerLink.spinner.setOnItemSelectedEvenIfUnchangedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Offline, only a toast is shown: the view model is not told, and
                    // selectedPosition is not changed.
                    if (AppResources.isNetworkAvailable()) {
                        if (selectedPosition != position) {
                            // The view model is always told about a new position first. If
                            // isStatusFive(pendingRequestCode) holds, the spinner snaps back to
                            // selectedPosition; otherwise the new position is accepted.
                            viewModel.onPositionSelected(position)
                            if (isStatusFive(pendingRequestCode)) {
                                binding.ownerLink.spinner.setSelection(selectedPosition)
                            } else {
                                selectedPosition = position
                            }
                        } else {
                            // Reselecting the current item with isStatusFive true opens an info
                            // dialog. Account owners get the approve-yourself text; others get the
                            // approver warning with accountOwner in it.
                            if (isStatusFive(pendingRequestCode)) {
                                val ownerEmail = viewModel.appDataModule.getRole()
                                val title = getString(R.string.office_approval)
                                val message = if (isAccountOwner(ownerEmail)) {
                                    getString(R.string.apprve_yourself)
                                } else {
                                    getString(R.string.approver_warning, accountOwner)
                                }
                                val dialogData = DialogData(title, message)
                                val dialog = InfoDialogFragment()
                                val arguments = Bundle()
                                dialog.dialogData = dialogData
                                // The dialog receives an empty arguments Bundle; its content comes
                                // only from the dialogData field set just before.
                                dialog.arguments = arguments
                                dialog.show(parentFragmentManager, dialog.tag)
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireContext().applicationContext,
                            AppResources.getString(R.string.toast_banner),
                            Toast.LENGTH_LONG
                        ).show()
                    }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // Returns the bound root that was inflated without a parent, for the fragment framework to
        // attach.
        return binding.root
    }
}
