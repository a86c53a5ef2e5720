/*
 * Shows the counterparty list held by an activity-scoped CounterPartyViewModel and turns that
 * model's LiveData values into navigation, toasts, dialogs and broadcasts. onCreateView inflates
 * the binding, starts reading the feature plan JSON from the preferences DataStore, loads active
 * users and data, then registers its observers on viewLifecycleOwner. Counterparty and type
 * emissions fill three FilterItem lists, which onOptionsItemSelected passes to the filter screen
 * together with the view model's filterState. Several observers reset their flag after acting, so
 * a value delivered again does not repeat the action. Typed search text reaches
 * pendingCounterParties after a 500 ms pause, and submitted text reaches it at once.
 */
package app.counterparties

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsConfig
import tracking.TrackingLevel
import app.analytics2.EngagementTracker
import app.counterparty.deleteCounterPartyAllContract
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.common.model.CounterPartyModel
import com.zoho.counterparties.activity.CounterPartyFilterActivity
import com.zoho.counterparties.activity.CounterpartyDetailActivity
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.SearchListBinding
import json.JsonParser
import app.counterparty.CounterPartyViewModel
import app.filter.FilterItem
import app.resources.SignerStore
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.ActivityName
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.common.model.counterpartytypes.CounterPartyTypeResponse
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import app.counterparty.LoadCounterpartyTypes
import app.contract.ui3.ContractCountFragment

class PlanFragment : HiltDialogFragmentBase() {
    /**
     * Shared with the host activity, so other fragments of that activity see the same selection,
     * flags and lists.
     */
    val viewModel by activityViewModels<CounterPartyViewModel>()
    var activityNames: List<ActivityName> = emptyList()
    /**
     * Modified-by choices for the filter screen, one per counterparty in the last list, rebuilt on
     * every counterPartyLive emission.
     */
    val pendingItems: ArrayList<FilterItem> = arrayListOf()
    /**
     * Counterparty type choices for the filter screen, rebuilt from each counterPartyTypes
     * emission.
     */
    val loadedItems: ArrayList<FilterItem> = arrayListOf()
    /**
     * Country choices for the filter screen, filled alongside pendingItems from the counterparties
     * that have a country.
     */
    val filteredItems: ArrayList<FilterItem> = arrayListOf()
    lateinit var dataBinding: SearchListBinding
    /**
     * The pending delayed search; it is cancelled on every text change, so only the latest text is
     * posted.
     */
    var searchJob: Job? = null
    /**
     * Shown in parentheses in the loading strip by two of the observers below.
     */
    var selectedId: Int? = null
    /**
     * Used as the contract-count dialog's label and passed to deleteCounterPartyAllContract.
     */
    var selectedName: String? = null
    var selectedCode: String? = null
    var lastQuery: String? = null
    var accountOwner: String? = null
    /**
     * Both are set by FeatureCollector from the feature plan JSON stored in the DataStore.
     */
    var featureDetails: FeatureDetailResponse? = null
    var activeUsers: ActiveUserList? = null
    /**
     * The launchers are registered as property initializers because registerForActivityResult must
     * be called before the fragment is created.
     */
    val profileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CounterPartyResultCallback(this)
    )
    /**
     * Receives the detail screen's result; the counterparty observer launches its detail intent
     * through this launcher.
     */
    val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Any result other than RESULT_OK is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            UiUtils.showSnackbar(
                dataBinding.parentLayout,
                getString(R.string.label_plan_updated),
                requireActivity(),
                R.color.green_color
            )
            // Reloads counterparties and types so that changes made on the detail screen show up
            // in the list.
            refreshData()
        }
    }
    /**
     * Carries back the result of the filter screen started from onOptionsItemSelected.
     */
    val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CounterpartyFilterResultCallback(this)
    )
    val contactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ContactAddedCallback(this)
    )

    /**
     * Reloads the list with the current search text and fetches the types in viewModelScope, so
     * that fetch outlives this view.
     */
    fun refreshData() {
        try {
            // A searchLive value that is not a String throws here, and the catch below swallows
            // it.
            viewModel.loadCounterParties(viewModel.searchLive.value as String?)
            viewModel.viewModelScope.launch { LoadCounterpartyTypes(viewModel)() }
        } catch (e: Exception) {
            // Failures while reloading are ignored
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it stays active across view
        // rebuilds; the sender must use the same key.
        parentFragmentManager.setFragmentResultListener(
            "REFRESH_COUNTERPARTY_PAGE", this, RefreshResultListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_counter_party, container, false)
        // Together with lifecycleOwner, this lets the layout's expressions follow the view model's
        // LiveData while the view exists.
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // Tied to the view's lifecycle, so collection stops with each view and starts again with
        // the next.
        viewLifecycleOwner.lifecycleScope.launch {
            // DataStore emits Preferences, MappingCollector picks this key's string and
            // FeatureCollector parses it, so every change to the stored plan parses it again.
            val key = stringPreferencesKey("FEATURE PLAN")
            SignerStore.dataStore.data
                .catch { exception ->
                    // A read failure is treated as an empty store
                    if (exception !is IOException) {
                        // Any error other than IOException propagates and ends this collection.
                        throw exception
                    }
                    emit(emptyPreferences())
                }
                .collect(MappingCollector(FeatureCollector(), key))
        }
        // lastQuery takes the role from appDataModule.
        lastQuery = viewModel.appDataModule.getRole()
        // Loaded before the list observer is registered, because that observer reads activeUsers
        // to find the zuid of each modifier.
        activeUsers = viewModel.loadActiveUser()
        refreshData()
        // Every observer uses viewLifecycleOwner, so it is removed with the view and not added
        // twice when the view is rebuilt.
        // One observer of the selected counterparty per view; observing it again is a no-op.
        val detailObserver = ObserverAdapter<CounterPartyModel?> { counterParty ->
                    val networkAvailable = AppResources.isNetworkAvailable()
                    if (networkAvailable) {
                        // With network but a null counterparty nothing happens; the offline toast is
                        // shown only when a counterparty is present.
                        if (counterParty != null) {
                            // The extras carry the organization API name, the display name and the
                            // model itself to the detail screen.
                            val intent = Intent(
                                activity,
                                CounterpartyDetailActivity::class.java
                            )
                            intent.putExtra("CPAPINAME", counterParty.organizationApiName)
                            intent.putExtra("CPDISPLAYNAME", counterParty.name)
                            intent.putExtra("CPDATA", counterParty)
                            imageLauncher.launch(intent)

                            // Cleared after launching, so LiveData's redelivery of the last value
                            // to a new observer, for example after the view is rebuilt, does not
                            // open the detail screen again.
                            viewModel.isSelected.value = false
                            viewModel.counterPartyDetail.value = null

                            val eventProperties = HashMap<String, String?>()
                            eventProperties["counterpartyOrgName"] = counterParty.organizationApiName
                            eventProperties["counterpartyDisplayName"] = counterParty.name
                            try {
                                // The event is sent only for these four tracking levels; any other
                                // level sends nothing.
                                if (AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                                    || AnalyticsConfig.getTrackingLevel() == TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
                                    || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                                    || AnalyticsConfig.getTrackingLevel() == TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                                ) {
                                    EngagementTracker.trackEvent("COUNTERPARTY_DETAIL", "COUNTERPARTIES_GROUP")
                                }
                            } catch (e: Exception) {
                                // Analytics failures are ignored
                            }

                        }
                    } else if (counterParty != null) {
                        // Offline with a counterparty present, a long toast shows a string from
                        // AppResources, using the application context.
                        val message = AppResources.getString(2131952879)
                        Toast.makeText(
                            requireContext().applicationContext,
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
        viewModel.isSelected.observe(
            viewLifecycleOwner,
            ObserverAdapter<Boolean> {
                // The incoming Boolean is ignored here; the same observer of the selected
                // counterparty is attached for the view lifecycle.
                viewModel.counterPartyDetail.observe(viewLifecycleOwner, detailObserver)
            }
        )
        viewModel.errorScreen.observe(
            viewLifecycleOwner,
            ObserverAdapter<Any?> { p0 ->
                val errorScreenDataHolder = p0 as ErrorScreenDataHolder?
                if (errorScreenDataHolder != null && !errorScreenDataHolder.showScreen) {
                    val errorMessage = errorScreenDataHolder.errorDetails?.errorMessage
                    if (errorMessage != null && errorMessage.length != 0) {
                        val context = this@PlanFragment.requireContext()
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(context.applicationContext, errorMessage, 1).show()
                    }
                }
            }
        )
        viewModel.accessDenied.observe(
            viewLifecycleOwner,
            ObserverAdapter<Any?> { p0 ->
                if (p0 as Boolean) {
                    val b = this@PlanFragment
                    val context = b.requireContext()
                    // Sent through LocalBroadcastManager, so only receivers in this app process
                    // registered for this action get it.
                    val intent = Intent("ACCESS DENIED RECEIVER")
                    intent.putExtra("isTrue", true)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    // Reset so the broadcast is not sent again when the value is delivered anew.
                    b.viewModel.accessDenied.value = false
                }
            }
        )
        viewModel.isRefreshing.observe(
            viewLifecycleOwner,
            ObserverAdapter<Boolean> { refreshing -> dataBinding.refreshLayout.isRefreshing = refreshing }
        )
        viewModel.isUpdated.observe(
            viewLifecycleOwner,
            ObserverAdapter(FeatureGatedObserver(this))
        )
        viewModel.isActivityLoading?.observe(
            viewLifecycleOwner,
            ObserverAdapter<Boolean> { loading ->
                // Only true updates the count; false leaves the view unchanged.
                if (loading) {
                    // For example, a selectedId of 12 shows " (12)", and a null one shows "
                    // (null)".
                    dataBinding.loadingState.firstText.setText(" (" + selectedId + ")")
                }
            }
        )
        viewModel.isSaving.observe(
            viewLifecycleOwner,
            ObserverAdapter<Boolean> { hasContracts ->
                // The counterparty still has contracts: their count is shown instead of a delete.
                if (hasContracts) {
                    val dialog = ContractCountFragment()
                    // A missing name gives an empty label; the count is whatever savedCount holds
                    // at this moment.
                    dialog.label = selectedName ?: ""
                    dialog.count = viewModel.savedCount.value
                    dialog.arguments = Bundle()
                    dialog.show(parentFragmentManager, dialog.tag)
                    // Reset after showing, so a rebuilt view does not show the dialog a second
                    // time.
                    viewModel.isSaving.value = false
                }
            }
        )
        viewModel.isPeriodSelected.observe(
            viewLifecycleOwner,
            ObserverAdapter<Boolean> { filtered ->
                // A set filter shows the count the filter screen returned; the binding shows the strip.
                if (filtered) {
                    dataBinding.loadingState.firstText.setText(" (" + selectedId + ")")
                }
            }
        )
        viewModel.searchLive.observe(
            viewLifecycleOwner,
            ObserverAdapter(ForwardQueryObserver(this))
        )
        viewModel.counterPartyLive.observe(
            viewLifecycleOwner,
            ObserverAdapter<Any?> { p0 ->
                @Suppress("UNCHECKED_CAST")
                val counterPartyList = p0 as List<CounterPartyModel>?
                val b = this@PlanFragment
                // Both lists are cleared first, so each emission replaces them; a null list leaves
                // them empty.
                b.pendingItems.clear()
                val filtered = b.filteredItems
                filtered.clear()
                if (counterPartyList != null) {
                    val size = counterPartyList.size
                    // Duplicates are kept: three counterparties modified by the same person give
                    // three modified-by entries, and repeated countries repeat too.
                    for (i in 0 until size) {
                        val pendingItems = b.pendingItems
                        val displayName = counterPartyList[i].modifiedBy.displayName
                        val emailId = counterPartyList[i].modifiedBy.emailId
                        val modifiedByEmail = counterPartyList[i].modifiedBy.emailId
                        // zuid of the active user with the same e-mail address, 0 when none matches
                        val zuid = b.activeUsers?.activeusers?.firstOrNull { it.emailId == modifiedByEmail }?.zuid ?: 0L
                        pendingItems.add(FilterItem(displayName, emailId, zuid.toString()))
                        val country = counterPartyList[i].country
                        if (country != null && country.length != 0) {
                            // A Locale with an empty language turns a region code into its name in
                            // the default locale, for example "DE" becomes "Germany" when the
                            // default is English.
                            val locale = Locale("", counterPartyList[i].country)
                            val countryCode = counterPartyList[i].country
                            if (countryCode != null) filtered.add(FilterItem(locale.displayCountry, countryCode, null))
                        }
                    }
                }
                // These three observers are attached inside each list emission, after the filter
                // lists are filled.
                b.viewModel.isFormValid.observe(b.viewLifecycleOwner, PlanFragment.ObserverAdapter(ShowCounterDialogOnConfirm(b)))
                b.viewModel.searchText.observe(b.viewLifecycleOwner, PlanFragment.ObserverAdapter(FieldUpdateFunction(b, 0)))
                b.viewModel.selectedType.observe(b.viewLifecycleOwner, PlanFragment.ObserverAdapter(TextUpdateListener(b)))
            }
        )
        viewModel.counterPartyTypes.observe(
            viewLifecycleOwner,
            ObserverAdapter<Any?> { p0 ->
                val counterPartyTypeResponse = p0 as CounterPartyTypeResponse?
                val b = this@PlanFragment
                // Cleared first, so each response replaces the type choices; a null response
                // leaves none. Each entry holds a type's name and apiName.
                b.loadedItems.clear()
                if (counterPartyTypeResponse != null) {
                    val size = counterPartyTypeResponse.counterpartytypes.size
                    for (i in 0 until size) {
                        b.loadedItems.add(FilterItem(counterPartyTypeResponse.counterpartytypes[i].name, counterPartyTypeResponse.counterpartytypes[i].apiName, null))
                    }
                }
            }
        )
        viewModel.isCountriesLoaded.observe(
            viewLifecycleOwner,
            ObserverAdapter<Boolean> { isConfirmed ->
                // False leaves the search field and list untouched.
                if (isConfirmed) {
                    UiUtils.hideKeyboard(this)
                    dataBinding.searchView.clearFocus()
                    // The loading status is set before the delete coroutine starts, and the flag
                    // is reset afterwards so the delete runs once for each true value.
                    viewModel.loadingStatus.value = "Loading"
                    viewModel.viewModelScope.launch { deleteCounterPartyAllContract(viewModel, selectedName) }
                    viewModel.isCountriesLoaded.value = false
                }
            }
        )
        dataBinding.addButton.setOnClickListener(AddCounterPartyClickListener(this))
        // If no view inside the SearchView has this id, no listener is set.
        dataBinding.searchView.findViewById<ImageView>(R.id.search_close_btn)?.setOnClickListener(ClearSearchClickListener(this))
        dataBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // For "a" then "ab" typed within 500 ms, the job for "a" is cancelled and only
                // "ab" is posted; blank text cancels the pending job and posts nothing.
                searchJob?.cancel()
                if (newText.trim().length > 0) {
                    searchJob = this@PlanFragment.launch(Dispatchers.Main) {
                        SearchQueryDelay(this@PlanFragment, newText).execute()
                    }
                }
                // Returning false keeps the SearchView's default handling.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                if (query.trim().length > 0) {
                    // A submit posts the query at once, with no delay; blank queries are not
                    // posted.
                    viewModel.pendingCounterParties.value = query
                }
                return false
            }
        })
        dataBinding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        return dataBinding.root
    }

    /**
     * The toolbar's filter opens the counterparty filter screen with the lists' choices and the
     * filter in force; its result comes back through documentLauncher.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item goes to the default handling.
        if (item.itemId != R.id.action_filter) return super.onOptionsItemSelected(item)
        val f = viewModel.filterState
        documentLauncher.launch(Intent(activity, CounterPartyFilterActivity::class.java)
            .putParcelableArrayListExtra("CPTYPELIST", loadedItems)
            .putParcelableArrayListExtra("CPMODIFIEDBYLIST", pendingItems)
            .putParcelableArrayListExtra("CPCOUNTRYLIST", filteredItems)
            .putParcelableArrayListExtra(CounterPartyFilterActivity.KEY_SELECTED_TYPES, f.counterPartyType)
            .putParcelableArrayListExtra(CounterPartyFilterActivity.KEY_SELECTED_COUNTRIES, f.counterPartyNation)
            .putParcelableArrayListExtra(CounterPartyFilterActivity.KEY_SELECTED_MODIFIED_BY, f.lastModifiedBy)
            .putExtra(CounterPartyFilterActivity.KEY_DATE_DISPLAY, f.displayDate)
            .putExtra(CounterPartyFilterActivity.KEY_DATE_OPTION, f.dateOption ?: -1)
            .putExtra(CounterPartyFilterActivity.KEY_START_DATE, f.startDate)
            .putExtra(CounterPartyFilterActivity.KEY_END_DATE, f.endDate)
            .putExtra(CounterPartyFilterActivity.KEY_SPECIFIC_DATE, f.specificDate))
        // Returning true marks the filter item as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, after onCreateView has assigned dataBinding.
        dataBinding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
    }

    /**
     * Parses the stored feature plan JSON; a null value, as when the key is absent, keeps the
     * earlier featureDetails and accountOwner.
     */
    private inner class FeatureCollector : FlowCollector<String?> {
        override suspend fun emit(string: String?) {
            if (string != null) {
                featureDetails = JsonParser.fromJson(FeatureDetailResponse::class.java, string)
                accountOwner = featureDetails?.FeaturesDetails?.accountOwner
            }
        }
    }

    /**
     * Wraps a lambda as an Observer, and equals and hashCode use the wrapped function, so two
     * adapters around the same function count as one observer to LiveData.
     */
    class ObserverAdapter<T>(private val function: (T) -> Any?) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
