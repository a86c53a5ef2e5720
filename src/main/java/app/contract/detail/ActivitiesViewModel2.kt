/*
 * Holds the state behind a paged activity list. The caller sets the mutable filter fields, then
 * loadActivities sends them to the registration service and routes the result to
 * activityListState, the activityPagingState adapter and, for empty or failed results, the
 * inherited errorScreen. isFirstPage and isLoaded go out with every request and also choose which
 * empty-state message is shown. activitiesFlow pairs the search query with the current
 * ActivitiesTwoFilter for collectors, and nothing in this class starts a load from it.
 * loadingStatus is "Loading" from construction and at each load start, and every response branch
 * sets it back to "Loaded".
 */
package app.contract.detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.activity.ActivityItemAdapter
import app.network.ActivitiesDetailApi
import app.resources.AppResources
import app.rx.CompositeDisposable
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ActivityListModel
import com.zoho.common.model.ObligationCategoryList
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.contractactivity.viewmodel.ActivitiesTwoFilter
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import registration.RegistrationService

/**
 * Both constructor services are used by the load paths: the registration service by
 * loadActivities, and the details API by the loadObligationCategories extension.
 */
class ActivitiesViewModel2(
    val activitiesDetailsApi: ActivitiesDetailApi,
    private val activityRepoImpl: RegistrationService
) : ErrorViewModel() {


    /**
     * Cleared in onCleared before the parent class is cleared.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Holds the last successful response. The NetworkError branch also reads it: null means
     * nothing has been shown yet, so a full-screen error is used instead of a message.
     */
    val activityListState = MutableLiveData<ActivityListModel>()
    val activityListLiveData = MutableLiveData<ActivityListModel>()
    /**
     * Carries a short network hint when a list is already on screen, so the list stays visible
     * instead of being replaced by an error screen.
     */
    val messageLiveData = MutableLiveData<String>()

    /**
     * Sent with every request, and together with isLoaded it picks which empty-state screen is
     * shown. Set by the list page (and the tab) before loading: true for obligations, false for
     * approvals.
     */
    var isFirstPage = true
    /**
     * Sent with every request. On an empty result, true picks the general titles and false picks
     * the "my obligations" titles. When isFirstPage is true and this is false, the adapter is also
     * set to not read-only.
     */
    var isLoaded = true

    /**
     * This and the following filter fields are only read when loadActivities runs, so changing
     * them has no effect until the next call. An empty searchText is sent as null.
     */
    var searchText: String? = null

    /**
     * Comma-separated lists such as statusFilter are passed through normalizeList, so "open,
     * closed" is sent as "open,closed".
     */
    var statusFilter: String? = null

    var typeFilter: String? = null

    var ownerFilter: String? = null

    var dateFilter: String? = null

    /**
     * Empty start or end dates are sent as null rather than as an empty parameter.
     */
    var startDate: String? = null

    var endDate: String? = null

    var sortBy: String? = null

    var categoryFilter: String? = null

    /**
     * -1 is sent as null. Any other value, for example 20, is sent unchanged.
     */
    var pageLimit: Int? = null

    /**
     * contractId, accountId and keyword also go through normalizeList before sending, although
     * they are usually single values.
     */
    var contractId:String? = null

    var accountId:String? = null

    var keyword : String? = null

    /**
     * The constructor receives the values isFirstPage and isLoaded hold at initialization, which
     * are true and true. Later changes reach the adapter only through the selectable and readOnly
     * assignments in loadActivities.
     */
    val activityPagingState = ActivityItemAdapter(isFirstPage, isLoaded, this)

    /**
     * Built the same way as activityPagingState, with the same initial flags.
     */
    val secondaryPagingState = ActivityItemAdapter(isFirstPage, isLoaded, this)

    /**
     * Filled by loadObligationCategories, only after a successful fetch and after parseSpinnerList
     * has run.
     */
    val categoryListLiveData = MutableLiveData<ObligationCategoryList>()


    /**
     * Starts with an explicit null value, so asFlow emits at once and combine can produce its
     * first pair without waiting for a search.
     */
    val searchQueryLiveData = MutableLiveData<String?>(null)

    val filterLiveData = MutableLiveData(ActivitiesTwoFilter())

    /**
     * Refers to the same object as filterLiveData, so applyFilter updates both names.
     */
    val filterState = filterLiveData

    /**
     * combine emits only after both sources have produced a value, and then again on every change
     * to either one. stateIn keeps the upstream active for 5000 ms after the last collector
     * leaves, so a brief configuration change does not restart it. Until the first emission,
     * collectors see null to a default filter.
     */
    val activitiesFlow =
        combine(
            searchQueryLiveData.asFlow(),
            filterState.asFlow()
        ) { searchText, filter ->
            searchText to filter
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null to ActivitiesTwoFilter()

            )

    init {
        // Set at construction so observers see a loading state before the first load finishes.
        loadingStatus.value = "Loading"
    }

    fun setSearchQuery(query: String?) {
        searchQueryLiveData.value = query
    }

    /**
     * Only replaces the filter value; fetching still requires a call to loadActivities.
     */
    fun applyFilter(newFilter: ActivitiesTwoFilter) {
        filterLiveData.value = newFilter
    }

    override fun onCleared() {
        subscriptions.clear()
        super.onCleared()
    }

    /**
     * Replaces only the exact ", " sequence, so "a ,b" stays as it is. A result that becomes empty
     * turns into null: "" gives null, and ", " gives "" and then null.
     */
    private fun normalizeList(input: String?): String? {
        return input?.replace(", ", ",")?.takeIf { it.isNotEmpty() }
    }

    /**
     * Reads the fields at run time, so callers must set the filters, isFirstPage and isLoaded
     * before calling. Each call launches a new coroutine, and the coroutine is cancelled when the
     * ViewModel is cleared.
     */
    fun loadActivities() {
        loadingStatus.value = "Loading"



        viewModelScope.launch {
            // An empty string is treated like no search: "" becomes null, and "tax" stays "tax".
            val search = searchText?.ifEmpty { null }
            val sDate = startDate?.ifEmpty { null }
            val eDate = endDate?.ifEmpty { null }

            val sort = sortBy?.ifEmpty { null }
            val pageLimitLoc = if (pageLimit == -1) null else pageLimit

            // The arguments are positional, so reordering them would silently send one filter in
            // another's place.
            when (
                val response = activityRepoImpl.submitRegistration(
                    isFirstPage,
                    isLoaded,
                    search,
                    normalizeList(statusFilter),
                    normalizeList(typeFilter),
                    normalizeList(ownerFilter),
                    normalizeList(dateFilter),
                    sDate,
                    eDate,
                    sort,
                    normalizeList(categoryFilter),
                    pageLimitLoc,
                    normalizeList(accountId),
                    normalizeList(keyword),
                    normalizeList(contractId)
                )
            ) {
                is ApiResponse.Success -> {
                    // Kept outside the try so the empty-list check below can still read it after a
                    // parse failure.
                    val activityDetails: ActivityListModel = response.data
                    try {
                        // Runs before the model is published, so observers of activityListState
                        // receive it already parsed.
                        activityDetails.parseActivities(isFirstPage)

                        activityListState.value = activityDetails

                        // Selection on the adapter follows isFirstPage on every successful load.
                        activityPagingState.selectable = isFirstPage
                        // The adapter's items are replaced only when the response has a non-null
                        // list. Otherwise the old items remain and the adapter is just notified.
                        activityPagingState.also { adapter ->
                            activityDetails.activityItems?.let { newItems ->
                                adapter.items = newItems
                                adapter.notifyDataSetChanged()
                            }
                            adapter.notifyDataSetChanged()
                        }
                        // Loading is cleared on both the normal path and the exception path. A
                        // parse failure is logged, and execution still falls through to the
                        // empty-list check below.
                        loadingStatus.value = "Loaded"

                    } catch (e: Exception) {
                        Log.e("ActivitiesViewModel2", "Failed to process activity list", e)
                        loadingStatus.value = "Loaded"

                    }

                    // The empty-state screen is chosen in two steps. First, isFirstPage and
                    // isLoaded pick the title family: general, "my", "no more" or "no more my".
                    // Then the raw fields pick the message: if every filter is null, or searchText
                    // is exactly "", the plain "none" message is shown; otherwise the "no match"
                    // message is shown. For example, with isFirstPage true, isLoaded false,
                    // searchText "" and statusFilter "open", the first condition fails but the
                    // second holds, so "no my obligations" is shown even though a status filter is
                    // set.
                    if (activityDetails.activityItems.size == 0) {

                        if (isFirstPage) {

                            if (isLoaded) {

                                // These checks use the raw fields, not the normalized values that
                                // were sent. A filter set to "" is therefore not null and counts
                                // as active here.
                                if (searchText?.trim() == null && searchText.isNullOrBlank() && statusFilter == null && typeFilter == null && ownerFilter == null && dateFilter == null && startDate == null && endDate == null && sortBy == null && categoryFilter == null && pageLimit == null && accountId == null && keyword == null && contractId == null) {

                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(
                                                R.string.error_no_obligations_title
                                            ),
                                            errorHint = AppResources.getString(R.string.error_no_obligations_hint),
                                            errorImage = R.drawable.ic_no_activity_found
                                        )
                                    )
                                } else if (searchText?.isEmpty() == true) {
                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(
                                                R.string.error_no_obligations_title
                                            ),
                                            errorHint = AppResources.getString(R.string.error_no_obligations_hint),
                                            errorImage = R.drawable.ic_no_activity_found
                                        )
                                    )
                                } else {

                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(R.string.error_no_match_title),
                                            errorHint = AppResources.getString(R.string.error_no_match_hint),
                                            errorImage = R.drawable.ic_no_filter_match_found
                                        )
                                    )
                                }
                            } else {
                                // Only this branch changes readOnly: an empty first page loaded
                                // with isLoaded false leaves the adapter writable.
                                activityPagingState.readOnly = false

                                if (searchText?.trim() == null && statusFilter == null && typeFilter == null && ownerFilter == null && dateFilter == null && startDate == null && endDate == null && sortBy == null && categoryFilter == null && pageLimit == null && accountId == null && keyword == null && contractId == null) {

                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(
                                                R.string.error_no_my_obligations_title
                                            ),
                                            errorHint = AppResources.getString(R.string.error_no_my_obligations_hint),
                                            errorImage = R.drawable.ic_no_activity_found
                                        )
                                    )
                                } else if (searchText?.isEmpty() == true) {
                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(
                                                R.string.error_no_my_obligations_title
                                            ),
                                            errorHint = AppResources.getString(R.string.error_no_my_obligations_hint),
                                            errorImage = R.drawable.ic_no_activity_found
                                        )
                                    )
                                } else {

                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(R.string.error_no_match_title),
                                            errorHint = AppResources.getString(R.string.error_no_match_hint),
                                            errorImage = R.drawable.ic_no_filter_match_found
                                        )
                                    )
                                }
                            }
                        } else {
                            if (isLoaded) {
                                if (searchText?.trim() == null && statusFilter == null && typeFilter == null && ownerFilter == null && dateFilter == null && startDate == null && endDate == null && sortBy == null && categoryFilter == null && pageLimit == null && accountId == null && keyword == null && contractId == null) {

                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(
                                                R.string.error_no_more_obligations_title
                                            ),
                                            errorHint = AppResources.getString(R.string.error_no_more_obligations_hint),
                                            errorImage = R.drawable.ic_no_more
                                        )
                                    )

                                } else if (searchText?.isEmpty() == true) {

                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(
                                                R.string.error_no_more_obligations_title
                                            ),
                                            errorHint = AppResources.getString(R.string.error_no_more_obligations_hint),
                                            errorImage = R.drawable.ic_no_more
                                        )
                                    )
                                } else {
                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(R.string.error_no_match_title),
                                            errorHint = AppResources.getString(R.string.error_no_match_hint),
                                            errorImage = R.drawable.ic_no_filter_match_found
                                        )
                                    )
                                }
                            } else {
                                if (searchText?.trim() == null && statusFilter == null && typeFilter == null && ownerFilter == null && dateFilter == null && startDate == null && endDate == null && sortBy == null && categoryFilter == null && pageLimit == null && accountId == null && keyword == null && contractId == null) {

                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(
                                                R.string.error_no_more_my_obligations_title
                                            ),
                                            errorHint = AppResources.getString(R.string.error_no_more_my_obligations_hint),
                                            errorImage = R.drawable.ic_no_more
                                        )
                                    )
                                } else if (searchText?.isEmpty() == true) {
                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(
                                                R.string.error_no_more_my_obligations_title
                                            ),
                                            errorHint = AppResources.getString(R.string.error_no_more_my_obligations_hint),
                                            errorImage = R.drawable.ic_no_more
                                        )
                                    )
                                } else {
                                    errorScreen.value = ErrorScreenDataHolder(
                                        showScreen = true, errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(R.string.error_no_match_title),
                                            errorHint = AppResources.getString(R.string.error_no_match_hint),
                                            errorImage = R.drawable.ic_no_filter_match_found
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                is ApiResponse.Error -> {
                    // The server's own error details are shown as they are. Any of the three
                    // fields may be null when errorDetails is missing.
                    errorScreen.value = ErrorScreenDataHolder(
                        showScreen = true,
                        errorDetails = ErrorDetails(
                            errorMessage = response.error.errorDetails?.errorMessage,
                            errorImage = response.error.errorDetails?.errorImage,
                            errorHint = response.error.errorDetails?.errorHint
                        )
                    )
                    loadingStatus.value = "Loaded"
                }

                is ApiResponse.NetworkError -> {
                    // When networkConnected is false, this branch shows no screen or message and
                    // only clears loading.
                    if (response.networkConnected) {
                        // A full-screen error with a retry button appears only when no list has
                        // been shown yet. Otherwise the list stays and a message is posted.
                        if (activityListState.value == null) {
                            errorScreen.value = ErrorScreenDataHolder(
                                showScreen = true,
                                errorDetails = ErrorDetails(
                                    errorMessage = AppResources.getString(R.string.network_issue_msg),
                                    errorImage = R.drawable.ic_no_internet_error,
                                    errorHint = AppResources.getString(R.string.network_issue_hint)
                                ),
                                showRetryButton = true
                            )
                        } else {
                            messageLiveData.value =
                                AppResources.getString(R.string.network_issue_hint)
                        }
                        loadingStatus.value = "Loaded"
                    }
                    loadingStatus.value = "Loaded"
                }
            }

        }
    }


}
