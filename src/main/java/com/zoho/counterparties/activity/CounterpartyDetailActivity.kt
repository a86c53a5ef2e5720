/*
 * Shows the details of one counterparty passed in the launching intent as a serialized model,
 * fills a data-bound layout with its fields, and wires the toolbar, pull-to-refresh and view-model
 * observers. Coroutines collect the shared preference store: one reads the feature plan JSON to
 * get the account owner, others parse the stored country list to resolve country and state display
 * names and build option lists. Each resume reloads detail, contacts, contracts and types when the
 * network is up. The edit and add-contact menu items open other screens with fields captured in
 * onCreate, unless the loaded counterparty's status passes isStatusFive, in which case an access
 * dialog is shown instead.
 */
package com.zoho.counterparties.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.ToolbarListBindingBase
import com.zoho.common.model.CounterPartyModel
import com.zoho.common.model.CounterpartyCategory
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import com.zoho.common.model.countrylistdata.CountryListResponse
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import app.resources.AppResources
import app.resources.SignerStore
import app.ui3.buildCountryOptions
import app.ui3.buildIndianStateOptions
import app.ui3.buildUsStateOptions
import app.ui3.getCountryNameByCode
import app.ui3.getIndianStateName
import app.ui3.getUsStateName
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import app.filter.FilterItem
import app.counterparties.ContractFilterFragment
import app.counterparties.FeaturePlanFragment
import json.JsonParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import actions.ActionHandler
import app.contacts.activity.ContactAddedResultCallback
import app.contacts.activity.CounterpartyDeleteConfirmLambda
import app.contacts.activity.CounterpartyDetailBackClickListener
import app.contacts.activity.CounterpartyDetailTabOpenListener
import app.contacts.activity.CounterpartyListAddLambda
import app.contacts.activity.CounterpartyLoadingLambda
import app.contacts.activity.CounterpartyTypesLoadLambda
import app.contacts.activity.CounterpartyUpdatedResultCallback
import app.contacts.activity.CounterpartyWebsiteClickListener
import app.contacts.activity.ErrorMessageHandler
import app.contacts.activity.InjectableCounterpartyDetailActivity
import app.contacts.activity.OrgFragmentClickListener
import app.contacts.activity.OrgNameDialogAction
import app.contacts.activity.RefreshListener
import contract.status.ContractStatuses
import util.StringUtils
import app.counterparty.CounterPartyViewModel
import app.counterparty.LoadCounterpartyDetail
import app.counterparty.LoadCounterpartyTypes
import java.io.IOException

/**
 * Extends InjectableCounterpartyDetailActivity and implements ActionHandler; removeFragments is
 * among the overridden members and is also reused by onBackPressed.
 */
class CounterpartyDetailActivity : InjectableCounterpartyDetailActivity(), ActionHandler {
    lateinit var binding: ToolbarListBindingBase
    /**
     * Non-null while a fragment of this type is tracked in content_frame; removeFragments clears
     * it after removal, and onBackPressed uses null-ness to decide between closing a fragment and
     * closing the screen.
     */
    var detailFragment: FeaturePlanFragment? = null

    var sheetFragment: ContractFilterFragment? = null
    /**
     * Filled from the feature plan preference and used in the contact_owner message; it stays null
     * until that preference has been read.
     */
    var accountOwner: String? = null
    /**
     * Role read from appDataModule in onCreate; isAccountOwner on it picks which access message
     * the dialog shows.
     */
    var userPermission: String? = null

    /**
     * These fields are copied from counterParty in onCreate and later sent as extras to
     * AddCounterPartyActivity; countryDisplayName is also overwritten by the country list
     * collector.
     */
    var counterPartyName: String? = null
    var counterPartyTypeName: String? = null
    var counterPartyTypeApiName: String? = null
    var countryDisplayName: String? = null
    var countryCode: String? = null
    var address: String? = null
    var cityName: String? = null
    var state: String? = null
    var zipcode: String? = null
    var website: String? = null
    /**
     * Read from the "CPAPINAME" extra with toString, so a missing extra becomes the text "null";
     * refreshData keys every load by this value.
     */
    @JvmField
    var counterPartyApiName: String = ""

    /**
     * Holds the last parsed country list, set each time the country list preference emits a value
     * that parses.
     */
    var countryList : CountryListResponse? = null

    @JvmField
    var counterParty: CounterPartyModel? = null
    var displayName: String = ""
    /**
     * The view model is created on first access to viewModel, scoped to this activity's store, so
     * the getter returns the same instance across calls and configuration changes.
     */
    val viewModelProvider = ViewModelLazy(
        CounterPartyViewModel::class,
        { this.viewModelStore },
        { this.defaultViewModelProviderFactory },
        { this.defaultViewModelCreationExtras })

    val viewModel: CounterPartyViewModel
        get() = viewModelProvider.value

    val counterPartyTypeList : ArrayList<CounterpartyCategory> = arrayListOf()
    @JvmField
    val counterPartyTypes = arrayListOf<FilterItem>()
    val counterPartyContactsList: ArrayList<Counterpartyuser> = arrayListOf()

    @JvmField
    val contactUsers = arrayListOf<Counterpartyuser>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set first, because every later step reads views through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counterparty_detail)
        window.statusBarColor = resources.getColor(R.color.blue_counterparty)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        // The up indicator is a close icon, and navigation clicks go to
        // CounterpartyDetailBackClickListener.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.close_black)
        binding.toolbar.setNavigationOnClickListener(CounterpartyDetailBackClickListener(this))
        userPermission = viewModel.appDataModule.getRole()

        // The safe cast yields null when the extra is missing or of another type, which is why
        // every later read uses safe calls.
        counterParty =
            intent.getSerializableExtra("CPDATA") as? CounterPartyModel
        var s : String? = null
        lifecycleScope.launch {
            // collect runs for every emission, so accountOwner follows later changes to this key;
            // a missing key maps to null and is skipped by let.
            val featurePlanKey = stringPreferencesKey("FEATURE PLAN")
            // An unreadable store is treated as empty; any other failure is rethrown
            SignerStore.dataStore.data.catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }.map { preferences ->
                preferences[featurePlanKey]
            }.collect { value ->
                value?.let { accountDetailsJson ->
                    val accountDetails = JsonParser.fromJson(
                        FeatureDetailResponse::class.java,
                        accountDetailsJson
                    )
                    accountOwner = accountDetails.FeaturesDetails.accountOwner
                }
            }
        }
        // Resolves the display name of the counterparty's country code; a null country reaches
        // getCountryNameByCode as the text "null" through toString.
        lifecycleScope.launch{
            val countryListKey = stringPreferencesKey("CountryListPref")
            SignerStore.dataStore.data.catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }.map { preferences ->
                preferences[countryListKey]
            }.collect { value ->
                value?.let {
                    val countryData = counterParty
                    val countryList: CountryListResponse? =
                        JsonParser.fromJson(CountryListResponse::class.java, it)

                    // A list that fails to parse into a non-null object clears the country text
                    // and countryDisplayName to an empty string.
                    if(countryList != null) {
                        s =
                            getCountryNameByCode(countryList, countryData?.country.toString())
                        countryDisplayName = s
                        binding.setSearchText(s)

                        var s2 : String? = null
                        // equals on the nullable country is null-safe, so a missing country
                        // matches neither branch. Example: country "US" with state set looks up
                        // getUsStateName, "IN" uses getIndianStateName, any other code leaves s2
                        // null.
                        if(counterParty?.country.equals("US")){
                            s2 = if(!StringUtils.isEmpty(counterParty?.state)) getUsStateName(countryList,
                                counterParty?.state!!
                            )
                            else null
                            binding.setSortText(s2?:counterParty?.state)
                        } else if (counterParty?.country.equals("IN")) {
                            s2 = if(!StringUtils.isEmpty(counterParty?.state))getIndianStateName(countryList,
                                counterParty?.state!!
                            )
                            else null
                        }
                        // When no state name was resolved (empty state, other country, or no
                        // match), the raw stored state is shown instead.
                        binding.setSortText(s2?:counterParty?.state)

                    }
                    else{
                        binding.setSearchText("")
                        countryDisplayName= ""
                    }
                }
            }
        }

        // Subscribes to the same key as the previous collector; the two run independently, so each
        // change to the stored list triggers both.
        lifecycleScope.launch{
            val countryListKey = stringPreferencesKey("CountryListPref")
            SignerStore.dataStore.data.catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }.map { preferences ->
                preferences[countryListKey]
            }.collect { value ->
                value?.let {
                    val countryList: CountryListResponse? =
                        JsonParser.fromJson(CountryListResponse::class.java, it)
                    if (countryList != null) {
                        // The qualified this is needed because the local countryList shadows the
                        // field of the same name.
                        this@CounterpartyDetailActivity.countryList = countryList
                        // Inside with, this is the parsed list, so all three option builders
                        // receive the same list.
                        with(countryList) {
                            buildCountryOptions(this)
                            buildUsStateOptions(this)
                            buildIndianStateOptions(this)
                        }
                    }
                }
            }
        }

        counterPartyApiName = intent.getStringExtra("CPAPINAME").toString()
        displayName = intent.getStringExtra("CPDISPLAYNAME").toString()

        // These setters put counterparty fields into the layout's shared binding variables (for
        // example sort text carries the state and search text the country name); the collectors
        // above replace the country and state text once the stored list is read.
        binding.searchView.text = counterParty?.name
        binding.setViewModel(viewModel)

        binding.setFilterText(counterParty?.name)
        binding.setErrorText(counterParty?.counterPartyType?.name)
        binding.setSearchText(s)
        binding.setHeaderTitle(counterParty?.address)
        binding.setEmptyText(counterParty?.city)
        binding.setSortText(counterParty?.state)
        binding.setNotice(counterParty?.zipcode)
        binding.setDateText(counterParty?.website)
        binding.setHeaderSubtitle(counterParty?.buildingNumber)
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout update on
        // their own.
        binding.lifecycleOwner = this


        binding.sortView.setOnClickListener(CounterpartyWebsiteClickListener(this))

        // Snapshot taken once here; later changes made through the edit screen reach these fields
        // only if something reassigns them.
        counterPartyName = counterParty?.name
        counterPartyTypeName = counterParty?.counterPartyType?.name
        counterPartyTypeApiName = counterParty?.counterPartyType?.apiName
        countryDisplayName = s
        countryCode = counterParty?.country
        address = counterParty?.address
        cityName = counterParty?.city
        state = counterParty?.state
        zipcode = counterParty?.zipcode
        website = counterParty?.website
        counterParty?.buildingNumber

        binding.emptyView.setOnClickListener(CounterpartyDetailTabOpenListener(this))
        binding.subtitleView.setOnClickListener(OrgFragmentClickListener(this))

        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))

        // Observers are bound to this activity's lifecycle, so they are removed automatically when
        // it is destroyed.
        viewModel.errorScreen.observe(this, ErrorMessageHandler(this))
        viewModel?.counterPartyTypes?.observe(this, CounterpartyTypesLoadLambda(this))
        viewModel?.counterPartyAddedLive?.observe(this, CounterpartyListAddLambda(this))
        viewModel?.isCountriesLoaded?.observe(this, CounterpartyLoadingLambda(this))
        viewModel?.isSaving?.observe(this, OrgNameDialogAction(this))
        viewModel?.isSubmitting?.observe(this, CounterpartyDeleteConfirmLambda(this))
    }

    /**
     * Acts only while content_frame holds a fragment; each tracked fragment is removed in its own
     * transaction, the frame is hidden and refresh re-enabled, and both branches can run if both
     * references are set.
     */
    override fun removeFragments() {
        if (supportFragmentManager.findFragmentById(R.id.content_frame) != null) {
            if (detailFragment != null) {
                binding.refreshLayout.isEnabled = true
                detailFragment?.let {
                    binding.contentFrame.visibility = View.GONE
                    supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                    // Nulling the reference makes the next back press finish the screen instead of
                    // trying to remove again.
                    detailFragment = null
                }
            }
            if (sheetFragment != null) {
                binding.refreshLayout.isEnabled = true
                sheetFragment?.let {
                    binding.contentFrame.visibility = View.GONE
                    supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                    sheetFragment = null
                }
            }
        }
    }

    /**
     * Marks loading, then starts the detail load and the types load as invoked use-case objects in
     * viewModelScope, so they continue across configuration changes; contacts and contracts are
     * loaded by the same api name in between.
     */
    fun refreshData() {
        viewModel?.let { model ->
            model.loadingStatus.value = "Loading"
            model.viewModelScope.launch { LoadCounterpartyDetail(model, counterPartyApiName)() }
        }
        viewModel?.loadCounterPartyContacts(counterPartyApiName)
        viewModel?.loadContracts(counterPartyApiName)
        viewModel?.let { model ->
            model.viewModelScope.launch { LoadCounterpartyTypes(model)() }
        }
    }

    /**
     * Back first closes any tracked fragment; only with none open does it run the default handling
     * and finish.
     */
    override fun onBackPressed() {
        if (detailFragment != null || sheetFragment != null) {
            removeFragments()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_counterparty_detail, menu)
        // Group dividers in menus require API 28, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            menu.setGroupDividerEnabled(true)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs on every resume, so returning from the edit or add-contact screen reloads the data when
     * online; offline, the banner shows the no-internet icon and texts and nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        val status = AppResources.isNetworkAvailable()
        if (status) {
            binding.bannerView.root.visibility = View.GONE
            refreshData()
        } else {
            binding.bannerView.root.visibility = View.VISIBLE
            binding.bannerView.emptyIconView.setImageResource(R.drawable.network_snag)
            binding.bannerView.emptyLabelView.text = getString(R.string.noInternetMesage)
            binding.bannerView.emptyDescriptionView.text = getString(R.string.noInternetMesageContent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Permission is judged from the latest singleCounterParty value; before it loads, a null
        // status is passed to isStatusFive.
        if (id == R.id.action_contract_list) {
            val singleCounterPartyResponse = viewModel?.singleCounterParty?.value
            val status = singleCounterPartyResponse?.status
            if (!ContractStatuses.isStatusFive(status)) {
                var country : String? = null
                lifecycleScope.launch {
                    val countryListKey = stringPreferencesKey("CountryListPref")
                    SignerStore.dataStore.data.catch { exception ->
                        if (exception is IOException) emit(emptyPreferences()) else throw exception
                    }.map { preferences ->
                        preferences[countryListKey]
                    }.collect { value ->
                        value?.let {
                            val countryData = counterParty
                            val countryList: CountryListResponse? =
                                JsonParser.fromJson(CountryListResponse::class.java, it)
                            if(countryList != null)
                            country =
                                getCountryNameByCode(countryList, countryData?.country.toString())
                        }
                    }
                }
                // Extras come from the onCreate snapshot, while CPBUILDING and CPAPINAME are read
                // from counterParty directly, the latter from organizationApiName rather than
                // counterPartyApiName.
                val intent = Intent(this, AddCounterPartyActivity::class.java)
                intent.putExtra(
                    "add or update key",
                    getString(R.string.cp_edit)
                )
                intent.putParcelableArrayListExtra("CPTYPELIST", counterPartyTypes)
                intent.putExtra("CPNAME", counterPartyName)
                intent.putExtra("CPTYPENAME", counterPartyTypeName)
                intent.putExtra("CPTYPEAPINAME", counterPartyTypeApiName)
                intent.putExtra("CPCOUNTRY", countryDisplayName)
                intent.putExtra("CPCOUNTRYAPINAME", countryCode)
                intent.putExtra("CPADDRESS", address)
                intent.putExtra("CPCITY", cityName)
                intent.putExtra("CPSTATE", state)
                intent.putExtra("CPZIPCODE", zipcode)
                intent.putExtra("CPWEBSITE", website)
                intent.putExtra("CPBUILDING", counterParty?.buildingNumber)
                intent.putExtra("CPAPINAME", counterParty?.organizationApiName)
                counterPartyLauncher.launch(intent)
            } else {
                // Owners see no_permission; other roles see contact_owner formatted with
                // accountOwner, which is still null if the feature plan was never read.
                val dialogData = DialogData(
                    this.getString(R.string.emp_access),
                    if (ContractStatuses.isAccountOwner(userPermission)) {
                        this.getString(R.string.no_permission)
                    } else {
                        this.getString(R.string.contact_owner, accountOwner)
                    }
                )
                val dialogFragment =
                    InfoDialogFragment()
                // The dialog receives its content through the dialogData property, and the bundle
                // set as arguments is empty.
                val bundle = Bundle()
                dialogFragment.dialogData = dialogData
                dialogFragment.arguments = bundle
                dialogFragment.show(supportFragmentManager, dialogFragment.tag)
            }
            return false
        } else if(id == R.id.action_refresh) {
            // When online the refresh item only sets isCountriesLoaded to true, leaving the work
            // to its observer; offline it shows a long toast and changes nothing.
            if (AppResources.isNetworkAvailable()) {
                viewModel?.isCountriesLoaded?.value = true
            } else {
                val text = getString(R.string.not_refresh)
                val toast = Toast.makeText(applicationContext, text, Toast.LENGTH_LONG)
                toast.show()
            }
            return false
        }else if(id == R.id.action_contract_contact) {
            val singleCounterPartyResponse = viewModel?.singleCounterParty?.value
            val status = singleCounterPartyResponse?.status
            if (!ContractStatuses.isStatusFive(status)) {
                // The contact screen gets the counterparty name and its organization api name,
                // with the add label as the mode extra.
                val intent = Intent(this, AddOrEditContactsActivity::class.java)
                intent.putExtra(
                    "add or update key",
                    getString(R.string.add)
                )
                intent.putExtra("CPNAME", counterParty?.name)
                intent.putExtra("CPAPINAME", counterParty?.organizationApiName)
                contactEditLauncher.launch(intent)
            } else {
                val dialogData = DialogData(
                    this.getString(R.string.emp_access),
                    if (ContractStatuses.isAccountOwner(userPermission)) {
                        this.getString(R.string.no_permission)
                    } else {
                        this.getString(R.string.contact_owner, accountOwner)
                    }
                )
                val dialogFragment =
                    InfoDialogFragment()
                val bundle = Bundle()
                dialogFragment.dialogData = dialogData
                dialogFragment.arguments = bundle
                dialogFragment.show(supportFragmentManager, dialogFragment.tag)
            }
            return false
        }
        return true
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires; results go to
     * ContactAddedResultCallback.
     */
    val contactEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ContactAddedResultCallback(this)
    )

    /**
     * Results from the edit screen go to CounterpartyUpdatedResultCallback, registered the same
     * way as the contact launcher.
     */
    val counterPartyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CounterpartyUpdatedResultCallback(this)
    )

    /**
     * Runs the same preference collection as onCreate and resolves the country name through
     * getCountryNameByCode for each stored country list that parses.
     */
    fun countryNameLoader2() {
        var country : String? = null
        lifecycleScope.launch {
            val countryListKey = stringPreferencesKey("CountryListPref")
            SignerStore.dataStore.data.catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }.map { preferences ->
                preferences[countryListKey]
            }.collect { value ->
                value?.let {
                    val countryList: CountryListResponse? =
                        JsonParser.fromJson(CountryListResponse::class.java, it)

                    if(countryList != null){
                        country =
                            getCountryNameByCode(countryList, counterParty?.country.toString())
                    }
                }
            }
        }
    }

    /**
     * Repeats the option-building collector from onCreate; each call starts one more collector
     * that lives until lifecycleScope is cancelled.
     */
    fun countryListLoader2() {
        lifecycleScope.launch {
            val countryListKey = stringPreferencesKey("CountryListPref")
            SignerStore.dataStore.data.catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }.map { preferences ->
                preferences[countryListKey]
            }.collect { value ->
                value?.let {
                    val countryList: CountryListResponse? =
                        JsonParser.fromJson(CountryListResponse::class.java, it)
                    if (countryList != null) {
                        this@CounterpartyDetailActivity.countryList = countryList
                        with(countryList) {
                            buildCountryOptions(this)
                            buildUsStateOptions(this)
                            buildIndianStateOptions(this)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val NO_VALUE : Int = 0
    }

}
