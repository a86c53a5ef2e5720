/*
 * Holds the state of an obligation detail screen as state flows and fills it from
 * ActivityDetailRepository. loadObligation or refreshObligation fetch one obligation by its API
 * name into activityItem. The other methods derive text and lists from that item:
 * updateRecurrenceText turns its recurring rule into a readable sentence, while
 * prepareActivityItem, loadTaskDetails and loadInstances copy instance data into their flows.
 * Status changes go through updateInstanceStatus, which uploads a small JSON payload using the
 * contract name stored by loadContract. Errors are split by whether an item is already loaded:
 * with none, full-screen error flags are raised, otherwise a toast or an inline message is used.
 */
package app.contract.detail

import activities.detail.repository.ActivityDetailRepository
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ActivityItemModel
import com.zoho.common.model.ActivityListModel
import com.zoho.common.model.Instance
import com.zoho.common.model.Recurring
import com.zoho.contract.model.contractdetail.Contract
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import recurrence.RecurrenceConstants
import recurrence.RecurrenceConstants.describeDayInMonth
import recurrence.RecurrenceConstants.describeDayOfMonth
import recurrence.RecurrenceConstants.formatDays
import recurrence.RecurrenceConstants.getDayName
import recurrence.RecurrenceConstants.getMonthName
import recurrence.RecurrenceConstants.getOrdinalSuffix
import app.resources.AppResources
import app.session.UserSessionStore
import app.ui3.AppContextHolder
import android.content.Context

class RecurringViewModel(
    activitiesDetailsRepoImpl: ActivityDetailRepository,
    private val appDataModule: UserSessionStore,
) : ErrorViewModel() {
    internal val repository = activitiesDetailsRepoImpl
    private val selectedIndex = MutableStateFlow(0)
    val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    /**
     * Read-only view of isRefreshing, not isLoading; the load methods set and clear both together,
     * so either one reflects a fetch in progress.
     */
    val isLoadingFlow: StateFlow<Boolean> = isRefreshing.asStateFlow()
    internal val contracts = MutableStateFlow<List<Contract>>(emptyList())
    /**
     * Kept private; callers read it through getContractsFlow.
     */
    private val contractsFlow: StateFlow<List<Contract>> = contracts.asStateFlow()
    val isSaving = MutableStateFlow(false)
    val isSavingFlow: StateFlow<Boolean> = isSaving.asStateFlow()
    val activityItem = MutableStateFlow<ActivityItemModel?>(null)
    val activityItemFlow: StateFlow<ActivityItemModel?> = activityItem.asStateFlow()
    val pendingItem = MutableStateFlow<ActivityItemModel?>(null)
    private val pendingItemFlow: StateFlow<ActivityItemModel?> = pendingItem.asStateFlow()
    val isEditable = MutableStateFlow(false)
    val isError = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val isNetworkErrorVisible = MutableStateFlow(false)

    val userSession: UserSessionStore get() = appDataModule
    val adminName = MutableStateFlow<String?>(null)
    val showPricingRestriction = MutableStateFlow<Boolean?>(false)
    val selectedTab = MutableStateFlow(0)
    val isStatusEditable = MutableStateFlow(false)
    val isServerErrorVisible = MutableStateFlow(false)
    val contractMeta = MutableStateFlow<Contract?>(null)
    val taskTypeDescription = MutableStateFlow("")
    val dueDateStatus = MutableStateFlow("")
    val statusDescription = MutableStateFlow("")
    val taskDetails = MutableStateFlow<List<Instance>>(emptyList())
    /**
     * Snackbar texts with no replay and no buffer: a message emitted while nothing collects is
     * dropped, so the screen has to be collecting before updateInstanceStatus runs.
     */
    private val _snackbarMessages = MutableSharedFlow<String>()
    val snackbarMessages = _snackbarMessages.asSharedFlow()
    /**
     * Set by loadContract; updateInstanceStatus prefers it over the contract name carried by the
     * loaded item.
     */
    private var contractApiName: String? = null

    /**
     * Fired at the start of every load or refresh as a bare signal with no payload.
     */
    private val _actionEvents = MutableSharedFlow<Unit>()
    val actionEventsFlow = _actionEvents.asSharedFlow()
    private val _navigationEvents = MutableSharedFlow<Unit>()
    val navigationEventsFlow = _navigationEvents.asSharedFlow()
    /**
     * Chooses the error presentation by whether an item is already shown: with none, the
     * full-screen error flags are raised; otherwise the current content stays and only a toast
     * appears. Both paths clear the loading flags.
     */
    fun handleError(e: ApiResponse.Error) {
        if (activityItem.value == null) {
            isError.value = true
            isServerErrorVisible.value = true
            isLoading.value = false
            isRefreshing.value = false
        }else{
            // The toast joins the message and hint with a space, e.g. "Not found" and "Retry" give
            // "Not found Retry"; when both are missing the text is a single space.
            ErrorViewModel.showToast(e.error.errorDetails?.errorMessage.orEmpty()+ " "+e.error.errorDetails?.errorHint.orEmpty())
            isLoading.value = false
            isRefreshing.value = false
        }
    }
    /**
     * With no item loaded the network error view is shown and any inline message is cleared; with
     * an item loaded a network error message is set instead.
     */
    fun handleNetworkError( e: ApiResponse.NetworkError) {
        // When networkConnected is false this method changes nothing; the callers still clear the
        // loading flags themselves.
        if (e.networkConnected) {
            if (activityItem.value == null) {
                isNetworkErrorVisible.value = true
                errorMessage.value = null
            } else {
                errorMessage.value = AppResources.getString(R.string.network_error_message)
            }
        }
    }

    private val _isRecurringVisible = MutableStateFlow(false)

    val recurrenceText = MutableStateFlow("")
    val dueDate = MutableStateFlow("")
    val dueText = MutableStateFlow("")
    val statusText = MutableStateFlow("")
    val frequencyText = MutableStateFlow("")
    private val isExpandText = MutableStateFlow(false)
    val timeText = MutableStateFlow("")
    private val selectedRecurring = MutableStateFlow<Recurring?>(null)

    /**
     * Fetches the obligation through fetchActivityComments and stores its first obligation as the
     * shown item. It does not rebuild recurrenceText, so that text keeps whatever value it had
     * before.
     */
    fun loadObligation(obligationApiName: String) {
        // Emitted in its own coroutine so the fetch below does not wait for collectors of the
        // action event.
        viewModelScope.launch { _actionEvents.emit(Unit) }
        isLoading.value = true
        isRefreshing.value = true
        viewModelScope.launch {
            when (val response = repository.fetchActivityComments(obligationApiName)) {
                is ApiResponse.Success -> {
                    // The nullable cast lets a Success with no data yield a null item rather than
                    // throwing.
                    val detailsList = (response.data as ActivityListModel?)
                    errorMessage.value = null
                    activityItem.value = detailsList?.obligations?.firstOrNull()
                    // Here the status is editable whenever an item arrived, with no check of its
                    // owners.
                    isStatusEditable.value = activityItem.value != null
                    isLoading.value = false
                    isRefreshing.value = false
                }

                is ApiResponse.Error -> {
                    handleError(response)
                    // The error path leaves errorMessage null; handleError reports through the
                    // toast or the error flags instead.
                    errorMessage.value = null
                    isLoading.value = false
                    isRefreshing.value = false
                }
                is ApiResponse.NetworkError -> {
                    handleNetworkError(response)
                    isLoading.value = false
                    isRefreshing.value = false
                }
            }
        }
    }
    /**
     * Fetches through fetchActivityStatus and, unlike loadObligation, grants status editing only
     * to an owner of the task and rebuilds the recurrence text from the new item.
     */
    fun refreshObligation(obligationApiName: String) {
        viewModelScope.launch { _actionEvents.emit(Unit) }
        isLoading.value = true
        isRefreshing.value = true
        viewModelScope.launch {
            when (val response = repository.fetchActivityStatus(obligationApiName)) {
                is ApiResponse.Success -> {
                    val detailsList = (response.data as ActivityListModel?)
                    activityItem.value = detailsList?.obligations?.firstOrNull()
                    // True only when some task owner's displayName equals the current user's name;
                    // a null item or a null owner list gives false.
                    isStatusEditable.value = activityItem.value?.taskOwners
                        ?.any { it.displayName == AppContextHolder.currentUserModelGlobal.currentUserName } == true
                    updateRecurrenceText()
                    errorMessage.value = null
                    isLoading.value = false
                    isRefreshing.value = false
                }

                is ApiResponse.Error -> {
                    handleError(response)
                    errorMessage.value = null
                    isLoading.value = false
                    isRefreshing.value = false
                }
                is ApiResponse.NetworkError -> {
                    handleNetworkError(response)
                    isLoading.value = false
                    isRefreshing.value = false
                }
            }
        }
    }
    fun getVisibleFlow(): MutableStateFlow<Boolean>{
        return _isRecurringVisible
    }
    /**
     * Returns isSavingFlow, the read-only view of isSaving.
     */
    fun getPendingItemFlow(): StateFlow<Boolean>{
        return isSavingFlow
    }

    /**
     * Returns the mutable flow itself, so callers can write the selected recurring rule as well as
     * read it.
     */
    fun getRecurringSummaryFlow(): MutableStateFlow<Recurring?>{
        return selectedRecurring
    }

    fun getContractsFlow(): StateFlow<List<Contract>>{
        return contractsFlow
    }

    /**
     * Builds recurrenceText from the item's recurring rule: a "recurs" prefix, the count when it
     * is not 1, the period word, then a clause chosen by timePeriod (0 daily, 1 weekly, 2 monthly,
     * 3 yearly). A due clause is added and both are formatted through the recurrence template.
     * Several branches index the rule's lists directly, so a rule whose lists are shorter than its
     * branch expects throws.
     */
    fun updateRecurrenceText(){
       val recurrence = activityItem.value?.recurring?.let { reccuring ->
            fun weekName(week: Int): String {
                return when (week) {
                    7 -> "1st"
                    8 -> "2nd"
                    9 -> "3rd"
                    10 -> "4th"
                    else -> AppResources.getString(R.string.status_last)
                }
            }
            val timePeriod = reccuring.timePeriod
            val frequency = reccuring.frequency
            val weeks = reccuring.weeks ?: emptyList()
            val days = reccuring.days ?: emptyList()
            val months = reccuring.months ?: emptyList()
            val years = reccuring.years ?: emptyList()
            val exclude = reccuring.exclude ?: emptyList()
            val dueOnTermination = reccuring.dueOnTermination
            val dueAfterOccurrence = reccuring.dueAfterOccurence
            // Removes the last eight characters of the due date before it is shown; a string of
            // eight characters or fewer becomes empty but stays non-null.
            val dueOnDate = reccuring.dueOnDate?.dropLast(8)

            // Start building the recurrence string
            var rrule: String = AppResources.getString(R.string.recurs)

            // Optional frequency addition
            if (frequency != 1) {
                // The count appears only when it is not 1, e.g. frequency 3 appends " 3" so the
                // text reads prefix, 3, then the plural period.
                rrule += " $frequency"
            }

            // Map time period to corresponding label
            val time = if (frequency != 1) {
                listOf(
                    AppResources.getString(R.string.days),
                    AppResources.getString(R.string.weeks),
                    AppResources.getString(R.string.months),
                    AppResources.getString(R.string.years)
                )[timePeriod].lowercase()
            } else {
                listOf(
                    AppResources.getString(R.string.day),
                    AppResources.getString(R.string.week),
                    AppResources.getString(R.string.month),
                    AppResources.getString(R.string.year)
                )[timePeriod].lowercase()
            }
            rrule += " $time"

            // Handle different time periods
            when (timePeriod) {
                0 -> { // Daily case

                    // Handle special exclusion rules
                    if (exclude.isNotEmpty()) {
                        // Days are numbered 0 to 6. Example: exclude [0, 6] leaves five included
                        // days, and since 5 is more than 2 the text lists the two excluded days.
                        val allDays = (0..6).toList()
                        val includedDays = allDays - exclude.toSet()

                        val daysDescription = when {
                            // Example: exclude [0,1,2,3,4,5] leaves only [6], and 1 <= 6 gives
                            // "applicable only on" that day. Duplicates in exclude raise its size
                            // but not the set difference, which tilts the choice toward listing
                            // included days.
                            includedDays.size <= exclude.size -> {
                                // If no more days are included than excluded, list the included days
                                "${if (includedDays.size == 1) "applicable only on ${formatDays(includedDays)}" else "applicable on ${formatDays(includedDays)}"}"
                            }
                            else -> {
                                // Otherwise list the excluded days
                                "excluding ${formatDays(exclude)}"
                            }
                        }
                        rrule += " $daysDescription"
                    }
                }
                1 -> { // Weekly case
                    // Day codes 7 and 8 mean the first and last day of the week in weeks[0] and
                    // are checked before the plain weekday cases; these branches need weeks to be
                    // non-empty, and the others need days to be non-empty.
                    if (days.contains(7)) {
                        rrule += " on the first day of the ${getOrdinalSuffix(weeks[0])} week"
                    } else if (days.contains(8)) {
                        rrule += " on the last day of the ${getOrdinalSuffix(weeks[0])} week"
                    } else if (weeks.isEmpty()){
                        rrule += " on ${getDayName(days[0])}"
                    } else rrule += " on ${getDayName(days[0])} of the ${getOrdinalSuffix(weeks[0])} week"
                }
                2 -> { // Monthly case
                    // With frequency 1 a day of the month wins over a week pattern; when neither
                    // is given only a space is added.
                    if (frequency == 1) {
                        if (days.isNotEmpty()) {
                            rrule += " ${AppResources.getString(R.string.on).lowercase()} ${describeDayOfMonth(days[0])}"
                        }else if(weeks.isNotEmpty()){
                            // In the monthly week pattern weeks[1] is the weekday value and
                            // weeks[0] is the week code for weekName, so at least two entries are
                            // needed.
                            val day = RecurrenceConstants.Weekday.fromValue(activityItem.value?.recurring?.weeks!![1]).toString()
                            val week = weekName(activityItem.value?.recurring?.weeks!![0])
                            rrule +=
                                " ${AppResources.getString(R.string.on).lowercase()} $week $day"
                        }else rrule += " " // Handle case where no specific date is provided
                    } else if (frequency > 1 ) {
                       // With a count above 1 the clause also names the month ordinal from
                       // months[0], which must then be non-empty; a frequency below 1 only adds a
                       // space.
                       if (days.isNotEmpty()) {
                            rrule +=" ${AppResources.getString(R.string.on).lowercase()} ${describeDayOfMonth(days[0])} ${
                                AppResources.getString(R.string.of)
                            } ${getOrdinalSuffix(months[0])} ${
                                AppResources.getString(R.string.month).lowercase()
                            }"
                        } else if(weeks.isNotEmpty()) {
                            val day = RecurrenceConstants.Weekday.fromValue(activityItem.value?.recurring?.weeks!![1]).toString()
                            val week = weekName(activityItem.value?.recurring?.weeks!![0])
                            rrule +=" ${AppResources.getString(R.string.on_the)} $week $day ${
                                AppResources.getString(R.string.of)
                            } ${getOrdinalSuffix(months[0])} ${
                                AppResources.getString(R.string.month).lowercase()
                            }"
                        } else {
                            // Handle case where no specific date is provided
                            rrule += " "
                        }
                    } else rrule += " "
                }
                3 -> { // Yearly case
                    // The yearly clause needs a month; without one the whole rule text is cleared.
                    if (months.isNotEmpty()) {
                        val month = months[0]

                        if (years.isNotEmpty()) {
                            if (days.isNotEmpty()) {
                                // For month value 1 with a day above 28 the clause adds the
                                // of_month word between the day and the month name; other dates
                                // omit it.
                                if ((month == 1) && (days[0] > 28)){
                                    rrule += " ${AppResources.getString(R.string.on).lowercase()} ${
                                        describeDayInMonth(
                                            days[0],
                                            month
                                        )
                                    } ${AppResources.getString(R.string.of_month)} ${getMonthName(month)} ${
                                        AppResources.getString(
                                            R.string.of
                                        )
                                    } ${getOrdinalSuffix(years[0])} ${
                                        AppResources.getString(R.string.year).lowercase()
                                    }"
                                } else {
                                    rrule += " ${AppResources.getString(R.string.on).lowercase()} ${
                                        describeDayInMonth(
                                            days[0],
                                            month
                                        )
                                    } ${getMonthName(month)} ${
                                        AppResources.getString(
                                            R.string.of
                                        )
                                    } ${getOrdinalSuffix(years[0])} ${
                                        AppResources.getString(R.string.year).lowercase()
                                    }"
                                }
                            }else {
                                if (weeks.isNotEmpty()) {
                                    // Specific week day in the specified month and year
                                    val day = RecurrenceConstants.Weekday.fromValue(activityItem.value?.recurring?.weeks!![0]).toString()
                                    val week = weekName(activityItem.value?.recurring?.weeks!![1])
                                    rrule += " ${AppResources.getString(R.string.on_the)} $week $day ${AppResources.getString(R.string.of_month)} ${getMonthName(month)} ${AppResources.getString(R.string.of)} ${getOrdinalSuffix(years[0])} ${AppResources.getString(R.string.year).lowercase()}"
                                } else {
                                    // Clearing rrule drops the "recurs" prefix too, so the
                                    // template then receives only the due clause.
                                    rrule = "" // Default if no days or weeks are specified
                                }
                            }
                        } else {
                            if (weeks.isNotEmpty()) {
                                // Specific week day in the specified month
                                val day = RecurrenceConstants.Weekday.fromValue(activityItem.value?.recurring?.weeks!![0]).toString()
                                val week = weekName(activityItem.value?.recurring?.weeks!![1])
                                // Same as the yearly week clause above but without a year ordinal,
                                // used when years is empty.
                                rrule += " ${AppResources.getString(R.string.on_the).lowercase()} $week $day ${AppResources.getString(R.string.of_month)} ${getMonthName(month)}"
                            }
                            else if(days.isNotEmpty()) {
                                // Specific date in the specified month
                                if ((month == 1) && (days[0] > 28)) {
                                    rrule += " ${AppResources.getString(R.string.on).lowercase()} ${
                                        describeDayInMonth(
                                            days[0],
                                            month
                                        )
                                    } ${AppResources.getString(R.string.of_month)} ${getMonthName(month)}"
                                } else {
                                    // Ordinary dates put the month name before the day
                                    // description; the month 1 case above puts the day first.
                                    rrule += " ${AppResources.getString(R.string.on).lowercase()} ${getMonthName(month)} ${describeDayInMonth(days[0],months[0])}"
                                }
                            }
                            else rrule = "" // Default if no days or weeks are specified
                        }
                    } else rrule = ""
                }
                else -> throw IllegalArgumentException("Invalid timePeriod value")
            }

            // Precedence is termination, then a fixed date, then an occurrence count; -1 means no
            // count, and when nothing applies the due clause is empty.
            val dueString = when {
                dueOnTermination -> AppResources.getString(R.string.due_on_termination).trim()
                dueOnDate != null -> AppResources.getFormattedString(R.string.due_on_date, dueOnDate.trim())
                dueAfterOccurrence != -1 -> AppResources.getFormattedString(R.string.due_after_occurrences, dueAfterOccurrence).trim()
                else -> ""
            }
            // The template result becomes the value of recurrence, which is then stored as text
            // below.
            AppResources.getFormattedString(R.string.recurrence_template, rrule, dueString)
        }
        // When activityItem or its recurring is null, recurrence is null and an empty text is
        // stored.
        recurrenceText.value = recurrence?.toString() ?: ""
    }
    /**
     * Sends a payload with the status and instanceId, uploading only when both supplierId and
     * supplierAddress are non-null; otherwise nothing is sent. The upload result is not read.
     */
    fun updateStatus(supplierId: String?, status: Int, supplierAddress: String?, agreementId: String?) {
        val payload =  JsonObject().apply {
            addProperty("status", status)
            addProperty("instanceId", agreementId)
        }
        viewModelScope.launch {
            if (supplierId != null && supplierAddress != null) {
                repository.uploadActivity(payload, supplierId, supplierAddress)
            }
        }
    }

    /** Loads the obligation's contract (contractMeta) and whether the plan allows obligations. */
    fun loadContract(contractApiName: String) {
        // Stored before the coroutines start so a later status update can use the name even while
        // the contract is still loading.
        this.contractApiName = contractApiName
        // The contract load and the feature check run as two separate coroutines with no order
        // between them.
        viewModelScope.launch { LoadContracts(this@RecurringViewModel, contractApiName)() }
        viewModelScope.launch { FetchObligationFeatureCoroutine(this@RecurringViewModel).execute() }
    }

    /** Reloads the item the screen shows, from the list it came from. */
    fun refreshActivity(context: Context, ele: ActivityItemModel?, isOneTime: Boolean?) {
        // The passed item's apiName wins over the shown item's; with neither, nothing is reloaded.
        val apiName = ele?.apiName ?: activityItem.value?.apiName ?: return
        // Only an explicit true takes the one-time path; false or null refresh as a recurring
        // obligation.
        if (isOneTime == true) loadObligation(apiName) else refreshObligation(apiName)
    }

    /** Fills the status texts from the loaded item's first instance. */
    fun prepareActivityItem() {
        // Without a first instance the method returns and leaves the previous status texts as they
        // were.
        val instance = activityItem.value?.instances?.firstOrNull() ?: return
        // Overdue instances get the overdue label; every other instance gets an empty string.
        dueDateStatus.value = if (instance.isOverDue) AppResources.getString(R.string.status_overdue) else ""
        taskTypeDescription.value = activityItem.value?.category?.displayName ?: ""
    }

    /** The task list of a one-time obligation: its instances. */
    fun loadTaskDetails() {
        // A missing item or instance list yields an empty list.
        taskDetails.value = activityItem.value?.instances ?: emptyList()
    }

    /** The instances of a recurring obligation, current one first. */
    fun loadInstances() {
        // Descending on a Boolean puts instances with isCurrent true first; the sort is stable, so
        // the rest keep their original order.
        taskDetails.value = activityItem.value?.instances?.sortedByDescending { it.isCurrent } ?: emptyList()
    }

    /** Status change of the obligation's first instance. */
    fun updateActivityStatus(ele: ActivityItemModel?, status: Int) {
        // Only the first instance is updated; an item with no instances is ignored.
        val instance = ele?.instances?.firstOrNull() ?: return
        updateInstanceStatus(instance, status)
    }

    /**
     * Status change of one instance. Where the plan does not allow obligations the restriction
     * sheet is shown instead.
     */
    fun updateInstanceStatus(instance: Instance, status: Int) {
        // While isSaving is true no upload happens and the pricing restriction flag is raised
        // instead.
        if (isSaving.value) {
            showPricingRestriction.value = true
            return
        }
        // The contract name is passed as supplierId, the obligation's apiName as supplierAddress
        // and the instance id as agreementId, so a missing contract or obligation name skips the
        // upload.
        updateStatus(contractApiName ?: activityItem.value?.contract?.apiName, status, activityItem.value?.apiName, instance.id)
        // The snackbar is emitted right after the upload is launched, without waiting for its
        // result.
        viewModelScope.launch { _snackbarMessages.emit(AppResources.getString(R.string.status_updated)) }
    }

    /** Menu of the detail screen: refresh reloads the item; anything else closes the screen. */
    fun handleMenuAction(menuItem: String, ele: ActivityItemModel?, onBack: () -> Unit) {
        // The menu label is compared with the localized refresh string, so the labels must come
        // from the same resources; a null item makes refresh do nothing.
        if (menuItem == AppResources.getString(R.string.refresh)) {
            ele?.apiName?.let { refreshObligation(it) }
        } else {
            onBack()
        }
    }
}
