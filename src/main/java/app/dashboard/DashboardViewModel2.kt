/*
 * Drives a contract dashboard screen by calling DocumentApi, turning each ApiResponse into
 * LiveData values and per-card error flags, and tracking an overall loading status. loadOverview
 * fetches the plan subscription, then loadFeatureDetails, which on success starts loadInitialData;
 * that launches loadAll, which picks a set of requests from the user's role and runs them one
 * after another through runAndCount. Every load fills its own LiveData but shares errorText,
 * errorIconRes, message and loadingStatus with the others, so the last load to finish decides what
 * those show. pendingRequestCount and retryCount are reset at the start of each loadAll and
 * updated after every request.
 */
package app.dashboard

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import chart.data.Entry
import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ApprovalContractList
import com.zoho.common.model.ContractsActivityList
import com.zoho.common.model.ContractsStatusList
import com.zoho.common.model.CreatedPeriodModel
import com.zoho.common.model.GainOrLossList
import com.zoho.common.model.PendingObligationList
import com.zoho.common.model.TotalContractValueList
import com.zoho.common.model.TotalContractValueList1
import com.zoho.common.model.TotalContractValueList2
import com.zoho.common.model.UpcomingRenewalsList
import com.zoho.common.model.contractsactivitychartmodel.ContractsActivityList1
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.common.model.plansubscription.PlanSubscriptionResponse
import errorhandling.ErrorViewModel

import kotlinx.coroutines.launch
import service.api.DocumentApi

/**
 * Needs an AuthSessionController, a DocumentApi for all network calls, a UserSessionStore that
 * supplies the role, and a SharedPreferences exposed as is; errorScreen, loadingStatus and message
 * come from ErrorViewModel.
 */
class DashboardViewModel2(
    private val iamManager: AuthSessionController,
    private val dashboardApiRepoImpl: DocumentApi,
    private val appDataModule: UserSessionStore,
    val orgPreference: SharedPreferences,
) : ErrorViewModel() {

    /**
     * Card titles are read once, when the view model is constructed, and stay fixed for its
     * lifetime.
     */
    val overviewTitle = AppResources.getString(R.string.overview)
    val statusTitle = AppResources.getString(R.string.cs_details_tab1)
    val renewalsTitle = AppResources.getString(R.string.cs_details_tab2)
    val approvalsTitle = AppResources.getString(R.string.cs_details_tab3)
    val obligationsTitle = AppResources.getString(R.string.cs_details_tab4)
    val reportsTitle = AppResources.getString(R.string.report_title)
    val gainLossTitle = AppResources.getString(R.string.cs_graph_label)
    val activityTitle = AppResources.getString(R.string.activityTitle)
    val totalValueTitle = AppResources.getString(R.string.totalcontractvaluetitle)
    val chartTitle = AppResources.getString(R.string.contracts_by_stage)
    val emptyStateText = AppResources.getString(R.string.empty_state_text)
    private val loadingText = AppResources.getString(R.string.loading)

    /**
     * Each list LiveData stays unset until its load runs; a failing load either clears it to null
     * or leaves the previous value, depending on the method.
     */
    val contractsStatus: MutableLiveData<ContractsStatusList> = MutableLiveData()
    /**
     * Counts runAndCount calls that have finished since loadAll last reset it; compared with the
     * role's expected request count to publish "Loaded".
     */
    private var pendingRequestCount = 0
    val contractsStatusFiltered: MutableLiveData<ContractsStatusList> = MutableLiveData()
    val upcomingRenewals: MutableLiveData<UpcomingRenewalsList> = MutableLiveData()
    val approvalContracts: MutableLiveData<ApprovalContractList> = MutableLiveData()
    val pendingObligations: MutableLiveData<PendingObligationList> = MutableLiveData()
    val totalContractValue: MutableLiveData<TotalContractValueList> = MutableLiveData()
    val totalContractValue2: MutableLiveData<TotalContractValueList2> = MutableLiveData()
    val totalContractValue1: MutableLiveData<TotalContractValueList1> = MutableLiveData()
    val gainOrLoss: MutableLiveData<GainOrLossList> = MutableLiveData()
    val contractsActivity: MutableLiveData<ContractsActivityList> = MutableLiveData()
    val statusMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * One flag per card, starting false; a load sets its flag true on ApiResponse.Error and false
     * on success, and most loads leave it unchanged on a network error.
     */
    val statusError: MutableLiveData<Boolean> = MutableLiveData(false)
    val activityError: MutableLiveData<Boolean> = MutableLiveData(false)
    val reportsError: MutableLiveData<Boolean> = MutableLiveData(false)
    val obligationsError: MutableLiveData<Boolean> = MutableLiveData(false)
    val renewalsError: MutableLiveData<Boolean> = MutableLiveData(false)
    val totalValueError: MutableLiveData<Boolean> = MutableLiveData(false)
    val gainLossError: MutableLiveData<Boolean> = MutableLiveData(false)
    val chartError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Shared by every card: each failing load overwrites the text and icon, so after several
     * failures they reflect whichever failed last.
     */
    val errorText: MutableLiveData<String> = MutableLiveData("")
    val errorIconRes: MutableLiveData<Int> = MutableLiveData(0)

    val planSubscription: MutableLiveData<PlanSubscriptionResponse> = MutableLiveData()
    val featureDetails: MutableLiveData<FeatureDetailResponse> = MutableLiveData()
    val activityChart: MutableLiveData<ContractsActivityList1> = MutableLiveData()

    /**
     * Legend labels of the contracts-activity card, one per stage, as its binding shows them.
     */
    val headerLabelText = AppResources.getString(R.string.contract_status_draft_complete)
    val contentCountText = AppResources.getString(R.string.single_table_default_label)
    val contentTitleText = AppResources.getString(R.string.default_label_configurator)
    val countViewText = AppResources.getString(R.string.duration_label_configurator)
    val footerViewText = AppResources.getString(R.string.system_guidance_label_configurator)
    val emptyViewText = AppResources.getString(R.string.empty_label_configurator)
    val chipGroupText = AppResources.getString(R.string.chip_label_configurator)
    val legendViewText = AppResources.getString(R.string.legend_label_configurator)

    /**
     * Counts requests whose step returned true, meaning it succeeded; while it is zero, each
     * finished request publishes "Loaded".
     */
    private var retryCount = 0
    /**
     * Holds an error screen from loadApprovalContracts without showing it; runAndCount and loadAll
     * copy it into errorScreen while retryCount is zero, replacing anything errorScreen held,
     * including a screen set by handleNetworkError, even when this value is null.
     */
    val errorScreen2: MutableLiveData<ErrorScreenDataHolder> = MutableLiveData()
    /**
     * Same UserSessionStore object as appDataModule; loadAll reads the role through this name.
     */
    val appData = appDataModule

    /**
     * Observers see "Loaded" from the start, before any request has been made.
     */
    init {
        loadingStatus.value = "Loaded"
    }

    /**
     * Three-letter month labels, January at index 0 through December at index 11.
     */
    val monthNames = listOf(
        "Jan",
        "Feb",
        "Mar",
        "Apr",
        "May",
        "Jun",
        "Jul",
        "Aug",
        "Sep",
        "Oct",
        "Nov",
        "Dec"
    )

    /**
     * Clears through the base class.
     */
    override fun onCleared() {
        super.onCleared()
    }

    /**
     * The full-screen error with a retry button appears only when the device reports a connection
     * yet the call failed; with no connection, only the loading status is reset.
     */
    private fun handleNetworkError(networkError: ApiResponse.NetworkError) {
        if (networkError.networkConnected) {
            val errorDetails = ErrorDetails(
                errorMessage = AppResources.getString(R.string.service_server_not_reachable),
                errorImage = R.drawable.ic_unknown_error2,
                errorHint = AppResources.getString(R.string.connection_error_message)
            )
            errorScreen.value = ErrorScreenDataHolder(
                showScreen = true,
                errorDetails = errorDetails,
                showRetryButton = true
            )
        }
        // Runs in both cases, so a network failure always ends the loading state for the caller.
        loadingStatus.value = "Loaded"
    }

    /**
     * Turns one stage section of a report into an ordered map; a LinkedHashMap keeps the keys in
     * the order Gson yields them.
     */
    private fun buildCountMap(
        stageObj: JsonObject,
        key: String
    ): LinkedHashMap<String, ContractsActivityList1.CountData> {
        val map = LinkedHashMap<String, ContractsActivityList1.CountData>()
        // A report without this stage key yields an empty map rather than failing.
        val section = stageObj.getAsJsonObject(key) ?: return map
        for (entry in section.entrySet()) {
            // Each value must be a JSON object holding numeric stageCount and contractCount; a
            // missing field throws when asInt is read on a null value.
            val countsJson = entry.value.asJsonObject
            val stageCount = countsJson["stageCount"].asInt
            val contractCount = countsJson["contractCount"].asInt
            map[entry.key] = ContractsActivityList1.CountData(stageCount, contractCount)
        }
        return map
    }

    /**
     * Builds one chart series: every map entry becomes an Entry labelled by its key and valued by
     * contractCount, ordered by StageComparator, which gets this view model. An empty map gives an
     * empty list with the series name still attached.
     */
    fun buildStageChartData(
        stageMap: Map<String, ContractsActivityList1.CountData>,
        stageName: String,
        seriesName: String
    ): Pair<List<Entry>, String> {

        val list = arrayListOf<Entry>()

        if (stageMap.isNotEmpty()) {

            val sortedList = stageMap.toList()
                .sortedWith(StageComparator(this))

            list.addAll(
                sortedList.map { (key, value) ->

                    Entry(
                        key.substring(0, 3).uppercase(),
                        value.contractCount.toDouble()
                    ).apply {

                        // For stageCount 4, contractCount 10 and stageName "signed", the text
                        // reads "4 signed / 10 " followed by the total_contract string.
                        text = "${value.stageCount} $stageName / ${value.contractCount} " +
                            AppResources.getString(R.string.total_contract)
                    }
                }
            )
        }

        return Pair(list, seriesName)
    }

    /**
     * Returns right away; the request runs in viewModelScope, and on failure of either kind
     * featureDetails becomes null and loading is reported as done.
     */
    fun loadFeatureDetails() {

        viewModelScope.launch {

            when (val response = dashboardApiRepoImpl.listDocuments()) {

                is ApiResponse.Error -> {
                    val error = response.error

                    featureDetails.value = null
                    loadingStatus.value = "Loaded"
                }

                is ApiResponse.NetworkError -> {

                    featureDetails.value = null
                    loadingStatus.value = "Loaded"
                }

                is ApiResponse.Success -> {

                    // loadInitialData is called before featureDetails is assigned, and loadAll
                    // reads featureDetails to decide whether to run the report steps.
                    loadInitialData()
                    featureDetails.value = response.data
                }
            }
        }
    }

    /**
     * Returns true only on ApiResponse.Success, which runAndCount counts toward retryCount; both
     * failure kinds return false.
     */
    suspend fun loadContractsStatus(
        appName: String?,
        reportName: String
    ): Boolean {

        // The role match ignores case, so "Contract-Owner" also selects "myreports".
        val reportType =
            if (appDataModule.getRole().equals("contract-owner", true)) {
                "myreports"
            } else {
                "reports"
            }

        val response = dashboardApiRepoImpl.moveDocument(
            reportType,
            appName,
            reportName
        )

        return when (response) {

            is ApiResponse.Error -> {
                contractsStatus.value = null
                statusError.value = true
                errorIconRes.value = R.drawable.ic_no_data_found
                errorText.value = AppResources.getString(R.string.no_data_found)
                false
            }

            is ApiResponse.NetworkError -> {
                handleNetworkError(response)
                false
            }

            is ApiResponse.Success -> {
                statusError.value = false
                // A successful response with no body still counts as success; the message is set
                // and contractsStatus is published as null.
                if (response.data == null) {
                    message.value = AppResources.getString(R.string.no_approval_data_found)
                }

                // apply runs parseReports on the response object and returns that same object, so
                // observers receive it already parsed.
                contractsStatus.value = response.data?.apply { parseReports() }

                loadingStatus.value = "Loaded"
                true
            }
        }
    }

    /**
     * Same request and role rule as loadContractsStatus, but the result goes to
     * contractsStatusFiltered and the error flag used is activityError.
     */
    suspend fun loadContractsStatusFiltered(
        appName: String?,
        reportName: String
    ): Boolean {

        val reportType =
            if (appDataModule.getRole().equals("contract-owner", true)) {
                "myreports"
            } else {
                "reports"
            }

        val response = dashboardApiRepoImpl.moveDocument(
            reportType,
            appName,
            reportName
        )

        return when (response) {

            is ApiResponse.Error -> {
                // Unlike loadContractsStatus, an error leaves the previous contractsStatusFiltered
                // value in place.
                activityError.value = true
                errorIconRes.value = R.drawable.ic_no_data_found
                errorText.value = AppResources.getString(R.string.no_data_found)
                false
            }

            is ApiResponse.NetworkError -> {
                handleNetworkError(response)
                false
            }

            is ApiResponse.Success -> {
                activityError.value = false
                if (response.data == null) {
                    message.value = AppResources.getString(R.string.no_approval_data_found)
                }

                contractsStatusFiltered.value = response.data?.apply { parseReports() }

                loadingStatus.value = "Loaded"
                true
            }
        }
    }

    /**
     * Uses updateDocument with the same role-based report type; an error sets renewalsError and
     * keeps the previous upcomingRenewals value.
     */
    suspend fun loadUpcomingRenewals(
        appName: String?,
        reportName: String
    ): Boolean {

        val reportType =
            if (appDataModule.getRole().equals("contract-owner", true)) {
                "myreports"
            } else {
                "reports"
            }

        val response = dashboardApiRepoImpl.updateDocument(
            reportType,
            appName,
            reportName
        )

        return when (response) {

            is ApiResponse.Error -> {
                renewalsError.value = true
                errorIconRes.value = R.drawable.ic_no_data_found
                errorText.value = AppResources.getString(R.string.no_data_found)
                false
            }

            is ApiResponse.NetworkError -> {
                handleNetworkError(response)
                false
            }

            is ApiResponse.Success -> {
                renewalsError.value = false
                if (response.data == null) {
                    message.value = AppResources.getString(R.string.no_approval_data_found)
                }

                upcomingRenewals.value = response.data?.apply { parseReports() }

                loadingStatus.value = "Loaded"
                true
            }
        }
    }

    /**
     * The only load that fills errorScreen2; onSuccess runs before any LiveData changes, so the
     * caller acts before approvalContracts is published.
     */
    suspend fun loadApprovalContracts(
        onSuccess: () -> Unit
    ): Boolean {

        val response = dashboardApiRepoImpl.logout()

        return when (response) {

            is ApiResponse.Error -> {
                // Not shown yet: the screen reaches errorScreen only when runAndCount or loadAll
                // copies errorScreen2 while retryCount is zero.
                errorScreen2.value = ErrorScreenDataHolder(
                    showScreen = true,
                    errorDetails = response.error.errorDetails
                )
                reportsError.value = true
                errorText.value = AppResources.getString(R.string.no_data_found)
                errorIconRes.value = R.drawable.ic_no_data_found
                approvalContracts.value = null
                false
            }

            is ApiResponse.NetworkError -> {
                handleNetworkError(response)
                false
            }

            is ApiResponse.Success -> {
                onSuccess()
                reportsError.value = false
                if (response.data == null) {
                    // A missing body writes errorText here, while the other loads write message in
                    // the same case.
                    errorText.value = AppResources.getString(R.string.no_approval_data_found)
                }

                approvalContracts.value = response.data?.apply { parseReports() }

                loadingStatus.value = "Loaded"
                true
            }
        }
    }

    /**
     * Takes no arguments and does not depend on the role; an error clears pendingObligations and
     * sets obligationsError.
     */
    suspend fun loadPendingObligations(): Boolean {

        val response = dashboardApiRepoImpl.fetchSession()

        return when (response) {

            is ApiResponse.Error -> {
                obligationsError.value = true
                pendingObligations.value = null
                errorText.value = AppResources.getString(R.string.no_data_found)
                errorIconRes.value = R.drawable.ic_no_data_found
                false
            }

            is ApiResponse.NetworkError -> {
                handleNetworkError(response)
                false
            }

            is ApiResponse.Success -> {
                obligationsError.value = false
                if (response.data == null) {
                    message.value = AppResources.getString(R.string.no_approval_data_found)
                }

                pendingObligations.value = response.data?.apply { parseReports() }

                loadingStatus.value = "Loaded"
                true
            }
        }
    }

    /**
     * appName is non-null here, unlike the role-based loads, and the result is prepared with
     * setGainOrLossList rather than parseReports.
     */
    suspend fun loadGainOrLoss(
        appName: String,
        reportName: String
    ): Boolean {

        val response = dashboardApiRepoImpl.renameDocument(
            appName,
            reportName
        )

        return when (response) {

            is ApiResponse.Error -> {
                gainLossError.value = true
                gainOrLoss.value = null
                errorText.value = AppResources.getString(R.string.no_data_found)
                errorIconRes.value = R.drawable.ic_no_data_found
                false
            }

            is ApiResponse.NetworkError -> {
                // A network error clears the card's error flag, so the card itself shows no error
                // while handleNetworkError handles the screen.
                gainLossError.value = false
                handleNetworkError(response)
                false
            }

            is ApiResponse.Success -> {
                gainLossError.value = false
                if (response.data == null) {
                    message.value = AppResources.getString(R.string.no_approval_data_found)
                }

                gainOrLoss.value = response.data?.apply { setGainOrLossList() }

                loadingStatus.value = "Loaded"
                true
            }
        }
    }

    /**
     * keys is joined through List.toString with spaces removed, so listOf("a", "b") is sent as
     * "[a,b]".
     */
    suspend fun loadContractsActivity(
        keys: List<*>,
        label: String
    ): Boolean {

        val apps = keys.toString().replace(" ", "")

        val reportType =
            if (appDataModule.getRole().equals("contract-owner", true)) {
                "myreports"
            } else {
                "reports"
            }

        val response = dashboardApiRepoImpl.createDocument(
            reportType,
            apps,
            label
        )

        return when (response) {

            is ApiResponse.Error -> {
                chartError.value = true
                activityChart.value = null
                errorText.value = AppResources.getString(R.string.no_data_found)
                errorIconRes.value = R.drawable.ic_no_data_found
                false
            }

            is ApiResponse.NetworkError -> {
                handleNetworkError(response)
                false
            }

            is ApiResponse.Success -> {

                // A successful call with a null body leaves activityChart unchanged and still
                // returns true; this path sets neither chartError nor loadingStatus.
                val json = response.data

                if (json != null) {

                    // The body must hold a "reports" array; an empty array publishes null, so
                    // observers can show the empty state.
                    val reports = json.getAsJsonArray("reports")

                    if (!reports.isEmpty) {

                        val stagesList = reports.map { controller ->
                            val obj = controller.asJsonObject

                            // The list order fixes the indexes read below: 0 amended, 1 renewed, 2
                            // approved, 3 negotiated, 4 signed, 5 draft-complete, 6 extended, 7
                            // terminated.
                            val stageMaps = listOf(
                                buildCountMap(obj, "amended"),
                                buildCountMap(obj, "renewed"),
                                buildCountMap(obj, "approved"),
                                buildCountMap(obj, "negotiated"),
                                buildCountMap(obj, "signed"),
                                buildCountMap(obj, "draft-complete"),
                                buildCountMap(obj, "extended"),
                                buildCountMap(obj, "terminated")
                            )

                            ContractsActivityList1.ContractsActivity1(
                                amended = stageMaps[0],
                                renewed = stageMaps[1],
                                approved = stageMaps[2],
                                negotiated = stageMaps[3],
                                signed = stageMaps[4],
                                draftComplete = stageMaps[5],
                                extended = stageMaps[6],
                                terminated = stageMaps[7]

                            )
                        }

                        activityChart.value = ContractsActivityList1(
                            contractsActivityList = ArrayList(stagesList)
                        )

                    } else {
                        activityChart.value = null
                    }
                }

                true
            }
        }
    }

    /**
     * A network error returns false without calling handleNetworkError, so neither the error
     * screen nor the loading status changes here.
     */
    suspend fun loadTotalContractValue(categoryName: String): Boolean {

        val response = dashboardApiRepoImpl.deleteDocument(categoryName)

        return when (response) {

            is ApiResponse.Error -> {
                totalValueError.value = true
                totalContractValue1.value = null
                errorText.value = AppResources.getString(R.string.no_data_found)
                errorIconRes.value = R.drawable.ic_no_data_found
                false
            }

            is ApiResponse.NetworkError -> false

            is ApiResponse.Success -> {

                totalValueError.value = false

                // The response is wrapped and setActiveList is applied before publishing, so
                // observers never see an unprepared list.
                val list = TotalContractValueList1(response.data)

                list.setActiveList()

                totalContractValue1.value = list

                // This child coroutine finishes after the method has already returned true;
                // totalContractValue and totalContractValue2 change only if fetchUser succeeds,
                // otherwise they keep earlier values.
                viewModelScope.launch {
                    val contractValues = response.data
                    val upcoming = dashboardApiRepoImpl.fetchUser(categoryName)
                    if (upcoming is ApiResponse.Success) {
                        // The sell and buy lists are filled before the lists are published.
                        totalContractValue2.value = TotalContractValueList2(upcoming.data).apply { setUpcomingList() }
                        totalContractValue.value = TotalContractValueList(contractValues, upcoming.data).apply { setSellBuyValues() }
                    }
                }

                true
            }
        }
    }

    /**
     * Loads the plan subscription first; on success the feature details follow.
     */
    suspend fun loadOverview() {
        // Set before the request, so the UI shows loading during refreshToken.
        loadingStatus.value = "Loading"
        when (val response = dashboardApiRepoImpl.refreshToken()) {
            is ApiResponse.Error, is ApiResponse.NetworkError -> {
                planSubscription.value = null
                loadingStatus.value = "Loaded"
            }
            is ApiResponse.Success -> {
                // loadFeatureDetails only launches its request, so planSubscription is published
                // before featureDetails arrives.
                loadFeatureDetails()
                planSubscription.value = response.data
            }
        }
    }

    /**
     * Offline, it posts the connection error text into statusMessage and returns without starting
     * any request or changing loadingStatus; loadAll later treats that text as "no role yet".
     */
    fun loadInitialData() {

        if (!AppResources.isNetworkAvailable()) {

            // Posting to the main Looper defers the write to a later pass of the main thread
            // instead of writing right away.
            Handler(Looper.getMainLooper()).post {

                statusMessage.value =
                    AppResources.getString(R.string.connection_error_message)
            }

            return
        }

        viewModelScope.launch {

            // Nothing resets this after loadAll. Each load sets "Loaded" itself on success, and
            // handleNetworkError sets it on a network error, so the status flips at the first such
            // load, not when all finish.
            loadingStatus.value = "Loading"

            // The role (statusMessage) decides which requests run.
            loadAll()
        }
    }

    /**
     * Requests run one at a time, each awaited before the next starts, so the counters update in a
     * fixed order.
     */
    private suspend fun loadAll(): Unit {
        pendingRequestCount = 0
        retryCount = 0

        // Only an unset role, or the connection error text left by an offline attempt, falls back
        // to appData.e(); an existing role is kept.
        if (statusMessage.value == null ||
            statusMessage.value == AppResources.getString(R.string.connection_error_message)
        ) {
            // After this, statusMessage holds a role name that selects the branch below.
            statusMessage.value = appData.getRole()
        }

        // The expected number of calls is taken from the role after the default role is applied
        val expectedRequests = when (statusMessage.value) {
            "member" -> 2
            "contract-owner" -> 6
            else -> 8
        }

        when (statusMessage.value) {
            "member" -> {
                loadingStatus.value = "Loading"
                runAndCount(expectedRequests) { FetchFilteredContractsAltStep(this)() }
                runAndCount(expectedRequests) { FetchAllContractsAltStep(this)() }
            }
            "contract-owner" -> {
                loadingStatus.value = "Loading"
                runAndCount(expectedRequests) { FetchContractsByStatusStep(this)() }
                runAndCount(expectedRequests) { FetchPendingContractsStep(this)() }
                runAndCount(expectedRequests) { FetchFilteredContractsSecondStep(this)() }
                runAndCount(expectedRequests) { FetchAllContractsSecondStep(this)() }
                runAndCount(expectedRequests) { FetchRenewalContractsStep(this)() }
                runAndCount(expectedRequests) { FetchActivityByStatusesStep(this)() }
            }
            "account-owner", "admin" -> {
                loadingStatus.value = "Loading"
                runAndCount(expectedRequests) {
                    loadContractsStatus("all-users", CreatedPeriodModel.contractStatusPeriod[0].apiValue)
                }
                runAndCount(expectedRequests) {
                    loadContractsStatusFiltered("all-users", CreatedPeriodModel.pendingContractsPeriod[0].apiValue)
                }
                runAndCount(expectedRequests) {
                    loadUpcomingRenewals("all-users", CreatedPeriodModel.renewalContractsPeriod[0].apiValue)
                }
                runAndCount(expectedRequests) { FetchFilteredContractsStep(this)() }
                runAndCount(expectedRequests) { FetchAllContractsStep(this)() }

                run {
                    // If featureDetails is null, the report steps are skipped; pendingRequestCount
                    // then stops at 5, never equals 8, and the final "Loaded" comes from the loads
                    // or the retryCount check.
                    featureDetails.value ?: return@run
                    val reportsEnabled =
                        featureDetails.value?.FeaturesDetails?.featuresValues?.reports?.enableValue != 0
                    if (!reportsEnabled) {
                        return@run
                    }
                    runAndCount(expectedRequests) { FetchTotalValueStep(this)() }
                    runAndCount(expectedRequests) { FetchAmountAndValueStep(this)() }
                    runAndCount(expectedRequests) { FetchActivityStep(this)() }
                }
            }
        }
        // Copies errorScreen2 into errorScreen only while no request has succeeded.
        if (retryCount == 0) {
            errorScreen.value = errorScreen2.value
            loadingStatus.value = "Loaded"
        }
    }

    // Runs one request, counts it and marks loading as done when all expected requests have finished
    private suspend fun runAndCount(totalNumberOfCalls: Int, fn: suspend () -> Boolean) {
        // A true result means the step succeeded, despite the variable name; only true results
        // raise retryCount.
        val isNetworkError = fn()
        pendingRequestCount++
        if (isNetworkError) retryCount++
        if (retryCount == 0) {
            errorScreen.value = errorScreen2.value
            loadingStatus.value = "Loaded"
        }

        // Uses equality, so the check fires only on the exact expected count and not if fewer
        // requests run.
        if (totalNumberOfCalls == pendingRequestCount) {
            loadingStatus.value = "Loaded"
        }
    }
}
