/*
 * Holds the state of the onboarding and organisation create-or-join screens and makes their
 * network calls through StatsSyncService. loadOnboardingData fetches the onboarding response,
 * hands it to one collector through a channel, then fills currencies, time zone and country.
 * joinOrganization and createDomain send the organisation request and turn each outcome into flags
 * and error-screen holders, while the form methods keep the domain and query text with their empty
 * flags. Most state lives in MutableStateFlow and MutableLiveData fields exposed unwrapped, so
 * other classes write them directly. LiveData is set through .value, which must happen on the main
 * thread. Two inner classes derive a currency list filtered by the selected-country text.
 */
package app.dashboard

import com.google.gson.JsonObject
import analytics.sync.StatsSyncService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.UrlProvider
import app.filter.FilterItem
import coil.ImageLoader
import app.onboarding.ScreenType
import app.resources.AppResources
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import auth.session2.AuthState
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.countrylistdata.CountryListResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.common.model.onboardingresponse.Currency
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import com.zoho.common.model.timeZones.TimeZoneOption
import com.zoho.common.model.timeZones.TimeZoneResponse
import errorhandling.ErrorViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * apiConfig.baseUrl prefixes the full domain text, iamManager is used only to log out, and
 * currentUserApiRepoImpl serves all three network calls.
 */
class OnboardingViewModel(
    private val iamManager: AuthSessionController,
    internal val currentUserApiRepoImpl: StatsSyncService,
    private val appDataModule: UserSessionStore,
    private val imageLoader: ImageLoader,
    private val apiConfig: UrlProvider,
) : ErrorViewModel() {

    // Submit Flag
    private val _submitFlag = MutableStateFlow(false)
    /**
     * Exposes the mutable flow itself, so observers can write it too. It is set true by
     * submitOrganization and setLoading(true), and cleared by every outcome of loadOnboardingData.
     */
    val submitFlagFlow = _submitFlag

    private val _joinFlag = MutableStateFlow(false)
    val joinFlagFlow = _joinFlag

    // Is Loading
    internal val _isLoadingFlag = MutableStateFlow(true) // if tru mean is loadinf
    /**
     * Starts true. It is the same object as isLoading and getIsLoading(), and validateForm sets it
     * false once the form passes.
     */
    val isLoadingFlow = _isLoadingFlag

    // Domain
    internal val _domainFlag = MutableStateFlow(false)
    /**
     * Set true when a join or create request starts. Every outcome clears it except a successful
     * join, which leaves it true.
     */
    val domainFlagFlow = _domainFlag

    //Domain Owner Or Not
    private val _domainOwnerFlag = MutableStateFlow(false)
    /**
     * Turns true when joinOrganization starts and false only on its success, so join errors leave
     * it true.
     */
    val domainOwnerFlowView = _domainOwnerFlag.asStateFlow()


    // Create-or-join screen: true asks for the organisation creation screen
    val showCreateOrgFlow = MutableStateFlow(false)

    // Join Screen
    private val _orgNameFlag = MutableStateFlow(false)
    /**
     * The same flow is returned by getJoinFlag() and orgNameFlag.
     */
    val orgNameFlow = _orgNameFlag


    /**
     * Built with the default capacity, so it is a rendezvous channel: send suspends until a
     * collector takes the value.
     */
    private val _searchChannel = Channel<OnBoardingResponse>()
    /**
     * receiveAsFlow hands each response to only one collector, even when several collect.
     */
    private val _searchResults = _searchChannel.receiveAsFlow()

    //For Error
    private val _errorFlag = MutableStateFlow(false)
    /**
     * getDomainOwnerFlag() also returns this flow.
     */
    val errorFlow = _errorFlag

    // Query Text
    internal val _queryText = MutableLiveData("")
    private val _queryEmptyFlag = MutableLiveData(false)
    internal val _domainText = MutableLiveData("")

    internal val _domainEmptyFlag = MutableLiveData(false)
    internal val _domainError = MutableLiveData("")
    internal val _orgNameEmptyFlag = MutableLiveData(false)
    internal val _orgNameText = MutableLiveData("")
    /**
     * Starts as the bare base URL, and updateDomainName appends the formatted domain to it.
     */
    private val _fullDomainText = MutableLiveData(apiConfig.baseUrl)
    internal val _orgNameError = MutableLiveData("")
    private val _formValidFlag = MutableLiveData(false)

    //Error Screen
    private val _errorScreenData = MutableLiveData<ErrorScreenDataHolder>()
    private val _domainErrorScreen = MutableLiveData<ErrorScreenDataHolder>()
    internal val _joinErrorScreen = MutableLiveData<ErrorScreenDataHolder>()
    internal val _genericErrorScreen = MutableLiveData<ErrorScreenDataHolder>()

    // on Board Info
    private val _selectedOption = MutableLiveData("")
    private val _optionIndex = MutableLiveData<Int>()
    private val _currencies = MutableLiveData<List<Currency>>(emptyList<Currency>())
    private val _timeZones = MutableLiveData<List<TimeZoneOption>>(emptyList<TimeZoneOption>())
    private val _timeZoneResponse = MutableLiveData<TimeZoneResponse>()
    private val _timeZoneItems = MutableLiveData<List<FilterItem>>()
    private val _countryList = MutableLiveData<CountryListResponse>()
    internal val _timezoneText = MutableLiveData("")
    internal val _countryText = MutableLiveData("")

    // Currency Filter
    private val _selectedCountry = MutableStateFlow("")
    private val selectedCountry = _selectedCountry

    // Domain Loading Flag
    internal val _isLoadingDomain = MutableLiveData(false)

    // Joined Data Holder
    internal val _joinedData = MutableLiveData<String?>(null)
    internal val _domainHolder = MutableLiveData<String?>(null)

    //Reset Flag
    internal val _resetFlag = MutableLiveData(false)

    //Join Error
    private val _errorJoin = MutableLiveData<String?>(null)

    // Create Error: the availability check's message for the create form
    internal val _orgErrorText = MutableLiveData<String?>(null)

    // Screen Type
    private val _screenState = MutableStateFlow(ScreenType.OTHER)
    val screenStateFlow: StateFlow<ScreenType?> = _screenState

    /**
     * Collection starts only while this LiveData has an active observer, because asLiveData
     * collects only then.
     */
    private val data: LiveData<List<Currency>> = CurrencyFilterFlow(selectedCountry).asLiveData()

    fun setScreenState(screen: ScreenType) {
        _screenState.value = screen
    }

    fun getIsLoading(): MutableStateFlow<Boolean> = _isLoadingFlag

    fun getDomainFlowView(): MutableStateFlow<Boolean> = _domainFlag

    fun getSubmitFlag(): StateFlow<Boolean> = _submitFlag

    fun getJoinFlag(): MutableStateFlow<Boolean> = _orgNameFlag

    fun getErrorScreenData(): MutableLiveData<ErrorScreenDataHolder> = _errorScreenData

    fun getSearchResults(): Flow<OnBoardingResponse> = _searchResults

    /**
     * Returns the load-error flag written by loadOnboardingData, not _domainOwnerFlag, which
     * domainOwnerFlowView exposes.
     */
    fun getDomainOwnerFlag(): MutableStateFlow<Boolean> = _errorFlag

    /**
     * Returns the org-name empty flag; the request-in-progress flag comes from
     * getDomainFlowView().
     */
    fun getDomainFlag(): MutableLiveData<Boolean> = _orgNameEmptyFlag

    /**
     * Returns _orgNameText. The query field itself is reached through queryText.
     */
    fun getQueryText(): MutableLiveData<String> = _orgNameText

    // Read by the create/join screen.
    val domainErrorScreen: LiveData<ErrorScreenDataHolder> get() = _domainErrorScreen
    val fullDomainText: LiveData<String> get() = _fullDomainText
    val domainError: LiveData<String> get() = _domainError

    /** The joined or created organisation's name; set once the server has accepted it. */
    val joinedOrgName: LiveData<String?> get() = _domainHolder

    /** "JOINED" once an organisation was joined, else null. */
    val programType: String? get() = _joinedData.value

    // The fields under the names the first commit's onboarding pieces read them by
    // (OrgNameChangeHandler, TextChangeHandler, SearchQueryHandler, TimeZoneSelectHandler,
    // TimeZoneLoadLambda, RedirectToOnboarding).
    internal val currentUserRepository: StatsSyncService get() = currentUserApiRepoImpl
    /**
     * The property getter would compile to getQueryText(), which has the same JVM signature as the
     * function above, so it is renamed to keep both.
     */
    @get:JvmName("queryTextData") val queryText: MutableLiveData<String> get() = _queryText
    val queryEmptyFlag: MutableLiveData<Boolean> get() = _queryEmptyFlag
    val orgNameError: MutableLiveData<String> get() = _orgNameError
    val formValidFlag: MutableLiveData<Boolean> get() = _formValidFlag
    /**
     * Writing a new value re-runs the currency filter behind data.
     */
    val selectedCountryFlow: MutableStateFlow<String> get() = _selectedCountry
    val timezoneText: MutableLiveData<String> get() = _timezoneText
    val timeZones: MutableLiveData<List<TimeZoneOption>> get() = _timeZones
    val timeZoneResponse: MutableLiveData<TimeZoneResponse> get() = _timeZoneResponse
    val isLoading: MutableStateFlow<Boolean> get() = _isLoadingFlag
    val orgNameFlag: MutableStateFlow<Boolean> get() = _orgNameFlag

    /** True asks the create/join screen for the "request sent" message (ShowMessageEffect). */
    val showRequestMessage = MutableLiveData<Boolean>()

    /** The default currency code of the onboarding data, or null before it is loaded. */
    val selectedCurrency: String? get() = _currencies.value?.firstOrNull()?.currency_code

    /**
     * The response type is used as OnBoardingResponse, carrying currencies and the user's time
     * zone and country.
     */
    fun loadOnboardingData() {
        viewModelScope.launch {
            when (val result = currentUserApiRepoImpl.uploadSessionStats()) {
                is ApiResponse.Success -> {
                    _errorFlag.value = false
                    val response = result.data
                    // Suspends here until a collector of getSearchResults receives the value, so
                    // the fields below update only after that.
                    _searchChannel.send(response)
                    // selectedCurrency reads the first entry of this list. An empty list gives
                    // null.
                    _currencies.value = result.data.currencies
                    _timezoneText.value = result.data.user.timezone
                    _countryText.value = result.data.user.country
                    _submitFlag.value = false
                }

                is ApiResponse.Error -> {
                    // The holder is built with false as its first argument and the server's error
                    // details.
                    _errorFlag.value = true
                    _errorScreenData.value =
                        ErrorScreenDataHolder(
                            false,
                            errorDetails = result.error.errorDetails
                        )
                    _submitFlag.value = false
                }

                is ApiResponse.NetworkError -> {
                    // A network failure only clears the submit flag; the error flag and error
                    // screen keep their previous values.
                    _submitFlag.value = false
                }
            }
        }
    }

    fun submitOrganization() {
        // Logs out before the submit flag changes.
        iamManager.logOut()
        // viewModelScope dispatches on the main thread immediately, so on the main thread the flag
        // is set before this method returns.
        viewModelScope.launch {
            _submitFlag.value = true
        }
        // errorScreen belongs to ErrorViewModel. It receives a holder built from its defaults.
        errorScreen.value = ErrorScreenDataHolder()
    }

    /**
     * orgName is not sent. It is stored in _domainHolder only after the server accepts the domain.
     */
    fun joinOrganization(orgDomainName: String, orgName: String) {
        // programType reads this marker.
        _joinedData.value = "JOINED"
        _domainFlag.value = true
        _domainOwnerFlag.update { true }
        val body = JsonObject()
        // For "acme" the request body is {"orgdomain":"acme"}.
        body.addProperty("orgdomain", orgDomainName)
        viewModelScope.launch {
            val resp = currentUserApiRepoImpl.saveStats(body)
            when (resp) {
                is ApiResponse.Success -> {
                    _domainOwnerFlag.update { false }
                    // The user has an organisation now: the access the orginfo 403 refused is given back.
                    AuthState.status.value = true
                    // A successful join sets the domain loading flag true and leaves _domainFlag
                    // true.
                    _isLoadingDomain.value = true
                    // joinedOrgName observers see the name from this point.
                    _domainHolder.value = orgName
                }

                is ApiResponse.Error -> {
                    _domainFlag.value = false
                    _isLoadingDomain.value = false
                    val err = resp.error.errorDetails?.errorMessage
                    val errCode = resp.error.errorDetails?.errorCode
                    // The message is checked before the code, so an "already exists" response
                    // carrying code "1233" shows no error screen.
                    if (err == "A domain with the same name already exists.") {
                        _domainFlag.value = false
                    } else if (errCode == "1233") {
                        _domainFlag.value = false
                        // Builds its own details with the server's code and message, true as the
                        // holder's first argument, and a fixed image resource.
                        _domainErrorScreen.value =
                            ErrorScreenDataHolder(
                                true,
                                errorDetails = ErrorDetails(
                                    errorCode = errCode,
                                    errorMessage = resp.error.errorDetails?.errorMessage,
                                    errorImage = 2131231211
                                )
                            )
                    } else {
                        _domainFlag.value = false
                        // Any other error passes the server's details unchanged, with false as the
                        // first argument.
                        _domainErrorScreen.value =
                            ErrorScreenDataHolder(
                                false,
                                errorDetails = resp.error.errorDetails
                            )
                    }
                }

                is ApiResponse.NetworkError -> {
                    // A network failure shows no error screen and only clears the two flags.
                    _domainFlag.value = false
                    _isLoadingDomain.value = false
                }
            }
        }
    }

    /**
     * Unlike joinOrganization, this leaves _domainOwnerFlag, _joinedData and _domainHolder
     * untouched, and clears _domainFlag on success.
     */
    fun createDomain(digest: String) {
        _domainFlag.value = true
        viewModelScope.launch {
            // digest is passed to the call as received.
            val resp = currentUserApiRepoImpl.uploadNonFatalStatsForApp(digest)
            when (resp) {
                is ApiResponse.Success -> {
                    _isLoadingDomain.value = true
                    _domainFlag.value = false
                }

                is ApiResponse.Error -> {
                    _isLoadingDomain.value = false
                    val err = resp.error.errorDetails?.errorMessage
                    val errCode = resp.error.errorDetails?.errorCode
                    // The same message-before-code order as in joinOrganization applies here.
                    if (err == "A domain with the same name already exists.") {
                        _domainFlag.value = false
                    } else if (errCode == "1233") {
                        _domainErrorScreen.value =
                            ErrorScreenDataHolder(
                                true,
                                errorDetails = ErrorDetails(
                                    errorCode = errCode,
                                    errorMessage = resp.error.errorDetails?.errorMessage,
                                    errorImage = 2131231114
                                )
                            )
                    } else if (errCode == "2003") {
                        // Code "2003" gets its own holder with a different fixed image than code
                        // "1233".
                        _domainErrorScreen.value =
                            ErrorScreenDataHolder(
                                true,
                                errorDetails = ErrorDetails(
                                    errorCode = errCode,
                                    errorMessage = resp.error.errorDetails?.errorMessage,
                                    errorImage = 2131231105
                                )
                            )
                    } else {
                        _domainErrorScreen.value =
                            ErrorScreenDataHolder(
                                false,
                                errorDetails = resp.error.errorDetails
                            )
                    }
                    // Runs after whichever error branch was taken, so every error clears the flag.
                    _domainFlag.value = false
                }

                is ApiResponse.NetworkError -> {
                    _domainFlag.value = false
                    _isLoadingDomain.value = false
                }
            }
        }
    }

    /**
     * Passing requires non-empty query text, domain text and _orgNameError. Example: query "x",
     * domain "acme" and an empty org-name error fail, set the query flag false and the domain flag
     * false, and set _formValidFlag true.
     */
    fun validateForm() {
        try {
            val isQueryEmpty = _queryText.value.isNullOrEmpty()
            val isDomainEmpty = _domainText.value.isNullOrEmpty()
            val isOrgNameEmpty = _orgNameError.value.isNullOrEmpty()
            if (!isQueryEmpty && !isDomainEmpty && !isOrgNameEmpty) {
                _isLoadingFlag.value = false
                viewModelScope.launch {
                    // The availability check receives this view model and runs in viewModelScope.
                    checkOrgAvailability(this@OnboardingViewModel)
                }
            } else {
                _queryEmptyFlag.value = isQueryEmpty
                if (isDomainEmpty) {
                    _domainEmptyFlag.value = true
                    // The message comes from a string resource, the same one updateDomainName uses
                    // for empty input.
                    _domainError.value = AppResources.getString(2131953002)
                } else {
                    _domainEmptyFlag.value = false
                }
                _formValidFlag.value = isOrgNameEmpty
            }
        } catch (e: Exception) {
        }
    }

    fun setSelectedOption(newOption: String) {
        _selectedOption.value = newOption
    }


    fun updateDomainName(newValue: String) {
        // Runs of whitespace collapse to a single dash before lowercasing: "My  Org Name" becomes
        // "my-org-name", giving the full text baseUrl + "my-org-name".
        val formattedDomain = newValue.replace(Regex("\\s+"), "-").lowercase()
        _domainText.value = formattedDomain
        // The flag follows the raw input. "  " becomes "-", so the domain text is non-empty and
        // the flag stays false.
        _domainEmptyFlag.value = newValue.isEmpty()
        _fullDomainText.value = apiConfig.baseUrl + formattedDomain
        if (newValue.isEmpty()) {
            _domainEmptyFlag.value = true
            _domainError.value = AppResources.getString(2131953002)
        }
    }

    /**
     * Clears only the query and domain fields and their error and validity flags. Org name text,
     * time zone, country and currencies keep their values.
     */
    fun resetForm() {
        _resetFlag.value = false
        _queryText.value = ""
        _queryEmptyFlag.value = false
        _fullDomainText.value = apiConfig.baseUrl
        _domainText.value = ""
        _domainEmptyFlag.value = false
        _domainError.value = ""
        _orgNameError.value = ""
        _formValidFlag.value = false
    }

    fun setLoading(isLoading: Boolean) {
        // Drives the submit flag, not _isLoadingFlag.
        _submitFlag.value = isLoading
    }

    // Emits the currencies matching the current filter text
    private inner class CurrencyFilterFlow(
        private val source: StateFlow<String>
    ) : Flow<List<Currency>> {
        /**
         * A StateFlow never completes, so this suspends until the collecting scope is cancelled.
         * Equal consecutive filter values arrive once.
         */
        override suspend fun collect(collector: FlowCollector<List<Currency>>) {
            source.collect(CurrencyFilterCollector(collector))
        }
    }

    private inner class CurrencyFilterCollector(
        private val downstream: FlowCollector<List<Currency>>
    ) : FlowCollector<String> {
        /**
         * _currencies is read at each emission, so a later currency load appears only when the
         * filter text changes. A null list gives an empty result. Example: "us" keeps a currency
         * coded "USD" or whose English name contains "us" in any case; null names and codes never
         * match.
         */
        override suspend fun emit(value: String) {
            // An empty filter passes the whole list, otherwise match on name or code
            val filteredList = if (value.isEmpty()) {
                _currencies.value ?: emptyList()
            } else {
                _currencies.value?.filter { currency ->
                    currency.currency_name?.en?.contains(value, ignoreCase = true) == true ||
                            currency.currency_code?.contains(value, ignoreCase = true) == true
                } ?: emptyList()
            }

            // One filtered list is emitted for each filter value received.
            downstream.emit(filteredList)
        }
    }
}
