/*
 * Holds the dashboard's screen state as LiveData and StateFlow fields and starts the network loads
 * that fill them. loadDashboard launches four independent coroutines in viewModelScope, while
 * loadUserInfo and loadActiveUsers each run one request; the handlers write results into the
 * shared fields and usually set loadingStatus to "Loaded". The load tasks reach directly into this
 * class's public repository, data store and LiveData fields, so renaming those members breaks
 * them. A companion function places the fetched active user in Koin's root scope.
 */
package app.dashboard

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.sync.StatsSyncService
import app.api.UrlProvider
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.image.ImageIdCallback
import app.resources.AppResources
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.ActivityName
import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.CounterPartyModel
import com.zoho.common.model.UserListModel
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.common.model.orginfo.Organizationinfo
import com.zoho.sign.sdk.ZSSDK
import org.koin.core.instance.SingleInstanceFactory
import org.koin.ext.getFullName
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.auth5.AuthRepository

class  DashboardViewModel (

    currentUserApiRepoImpl: StatsSyncService,
    appDataModule: UserSessionStore,
    iamManager: AuthSessionController,
    orgPreference: SharedPreferences,
    consentPref: SharedPreferences,
    imageLoader: ImageIdCallback,
    apiConfig: UrlProvider,
    signSdk: ZSSDK,
    val contractsRepository: AuthRepository
) : ErrorViewModel() {
    companion object{
        // Registers the given user as a scoped instance in the root scope, overriding any earlier one
        @OptIn(KoinInternalApi::class)
        fun registerActiveUser(activeUser: ActiveUserList){
            // Throws IllegalStateException if Koin has not been started.
            val app = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
            with(app.instanceRegistry){
                val scope = app.scopeRegistry.rootScope.scopeQualifier
                val primaryType = ActiveUserList::class
                // The factory lambda ignores its parameters and returns the captured activeUser,
                // so the registered instance is always the object passed to this call.
                val definition = BeanDefinition(scope, primaryType, null, { activeUser },
                    Kind.Scoped, emptyList())
                val factory = SingleInstanceFactory(definition)
                // The key is the type's full name, "::", and the root scope qualifier. With
                // override allowed, a second call with a new user replaces the earlier factory
                // under the same key.
                saveMapping(true, primaryType.getFullName() + "::" + scope, factory)
                definition.secondaryTypes.forEach { type ->
                    val mapping = type.getFullName() + "::" + definition.scopeQualifier

                    saveMapping(true,mapping, factory)
                }
            }
        }
    }


    var networkErrorCount = 0

    val lastSyncTime = MutableLiveData<Long>()

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * The four launches run concurrently with no ordering between them. CounterPartyLoadTask sets
     * loadingStatus to "Loaded" whether or not the others have finished. viewModelScope uses a
     * SupervisorJob, so one failing child does not cancel its siblings.
     */
    fun loadDashboard() {
        viewModelScope.launch(block = LoadUserSuspendLambda(this@DashboardViewModel))
        viewModelScope.launch(block = SaveCountryListSuspendLambda(this@DashboardViewModel))
        // The organisation's counterparties, kept as CounterPartyListKey for the filters that offer them (approvals filter).
        viewModelScope.launch { CounterPartyLoadTask(this@DashboardViewModel, "").load() }
        viewModelScope.launch { countRejectedOrVoidOrRevokedContracts() }
    }

    /** How many of the user's contracts the server reports rejected, void or revoked: the main screen's badge. */
    val rejectedOrVoidOrRevokedCount = MutableStateFlow(0)

    /**
     * Asks the contracts list for those whose current stage is approval-rejected or sign-declined
     * (rejected), sign-recalled (void) or approval-recalled (revoked); a failed request leaves the
     * count as it was.
     */
    private suspend fun countRejectedOrVoidOrRevokedContracts() {
        // Takes twenty positional arguments, and only the second is set: a bracketed,
        // comma-separated list of four stage names. Moving the string to another position would
        // change which parameter it fills.
        val response = contractsRepository.sendRequest(
            null, "[approval-rejected,sign-declined,sign-recalled,approval-recalled]", null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null
        )
        // The count is the number of entries in this single response's myContracts.
        if (response is ApiResponse.Success) rejectedOrVoidOrRevokedCount.value = response.data.myContracts.size
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            val response = userRepository.uploadEngagementStats()
            when (response) {
                is ApiResponse.Success -> {
                    // loading, loadingStatus and refreshNeeded are reset before the null check, so
                    // they change even when data is null. The catch swallows every Exception: for
                    // example, if Koin is not started, registerActiveUser throws
                    // IllegalStateException, activeUser stays set and nothing is reported.
                    try {
                        loading.value = false
                        loadingStatus.value = "Loaded"
                        refreshNeeded.value = false
                        if (response.data == null) {
                            message.value = AppResources.getString(R.string.msz_something_wrong)
                        } else {
                            activeUser.value = response.data
                            activeUser.value?.setSpinnerDisplayName()
                            // Registers response.data itself, which is the same object just
                            // assigned to activeUser.
                            registerActiveUser(response.data!!)
                        }
                    }catch (_:Exception){}
                    // Repeated after the try so the status is set even if the block threw before
                    // its own assignment.
                    loadingStatus.value = "Loaded"
                }
                is ApiResponse.Error -> {
                    // The same API text goes to both message and errorScreen. By contrast,
                    // NetworkError below changes only loadingStatus and shows no message.
                    message.value = response.error.APIErrorMessage
                    errorScreen.value = ErrorScreenDataHolder(true, response.error.APIErrorMessage)
                    loadingStatus.value = "Loaded"
                }
                is ApiResponse.NetworkError -> {
                    loadingStatus.value = "Loaded"
                }
            }
        }
    }

    fun loadActiveUsers() {
        viewModelScope.launch {
            // This result fills activeUserDetails, which is separate from activeUser and is never
            // registered in Koin.
            when (val response = userRepository.uploadCrashStats()) {
                is ApiResponse.Success -> {
                    try {
                        // Has no null check, unlike loadUserInfo: null data sets activeUserDetails
                        // to null, and the safe call then skips setSpinnerDisplayName.
                        activeUserDetails.value = response.data
                        activeUserDetails.value?.setSpinnerDisplayName()

                    }catch (_:Exception){}
                    loadingStatus.value = "Loaded"
                }
                is ApiResponse.Error -> {
                    loadingStatus.value = "Loaded"
                }
                is ApiResponse.NetworkError -> {
                    loadingStatus.value = "Loaded"
                }
            }
        }
    }
    /**
     * These constructor parameters are exposed under new names, and the methods and load tasks use
     * these names. Initializers run in textual order, so these fields are set only after the
     * companion and method declarations above them, which does not affect the methods because they
     * run after construction.
     */
    val userRepository = currentUserApiRepoImpl
    val appDataStore = appDataModule
    val iamManager = iamManager
    val orgPreferences = orgPreference
    private val consentPreferences = consentPref
    val imageLoader = imageLoader

    val userName = MutableLiveData<String>()
    val activityTitle = MutableLiveData<String>()
    val userEmail = MutableLiveData<String>()
    val showNoNetwork = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData(false)
    val showEmptyState = MutableLiveData<Boolean>()
    val userList = MutableLiveData<UserListModel>()
    val organizations = MutableLiveData<MutableList<Organizationinfo>>()
    val activeUser = MutableLiveData<ActiveUserList>()
    val activeUserDetails = MutableLiveData<ActiveUserList>()
    val counterPartyList = MutableLiveData<CounterPartyListModel>()
    val activityNames = MutableLiveData<MutableList<ActivityName>>()
    // Search & Filter
    val counterParties = MutableLiveData<MutableList<CounterPartyModel>>()
    val counterPartyFilter = MutableLiveData<String>()
    val showFilter = MutableLiveData<Boolean>()
    val isFetchingSign = MutableLiveData<Boolean>()
    val isProcessing = MutableLiveData<Boolean>()
    val showRetry = MutableLiveData<Boolean>()
    val showEmptyCounterParties = MutableLiveData<Boolean>()
    val showCounterPartyList = MutableLiveData<Boolean>()
    val emptyTitle = MutableLiveData<String>()
    val emptySubtitle = MutableLiveData<String>()
    val emptyIconRes = MutableLiveData<Int>()
    val isDialogVisible = MutableLiveData<Boolean>()
    val dialogTitle = MutableLiveData<String?>()
    val dialogMessage = MutableLiveData<String?>()
    val dialogIconRes = MutableLiveData<Int?>()
    val dialogTag = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String?>()
    val pendingError = MutableLiveData<String>()
    val selectedOrgName = MutableLiveData<String>()
    /** Text a dashboard chart tap hands the main screen to search for, e.g. a tapped bar's label. */
    val queryText = MutableLiveData<String>()



    

    /**
     * Only ever sets showNoNetwork to true. Nothing here resets it to false when the network
     * returns.
     */
    fun checkNetwork() {
        if (!AppResources.isNetworkAvailable()) {
            AppResources.getString(2131952967)
            AppResources.getString(2131951901)
            showNoNetwork.value = true
        }
    }
    init {
        // Runs once per view model instance and points the sign SDK at the URL from UrlProvider
        // before any load method can be called.
        signSdk.setServiceUrl(apiConfig.signServiceUrl)
    }



    /**
     * setValue notifies active observers immediately, so an observer of isDialogVisible runs
     * before the icon, title and message below are assigned.
     */
    fun showConfirmDialog() {
        isDialogVisible.value = true
        dialogIconRes?.value= R.drawable.ic_logout
        dialogTitle?.value= AppResources.getString(R.string.logout)
        dialogMessage?.value= AppResources.getString(R.string.logout_msz)

    }

    /**
     * Clears icon, title and message to null, which their nullable types allow. dialogTag keeps
     * its value.
     */
    fun hideDialog() {
        isDialogVisible.value = false
       dialogIconRes?.value = null
        dialogTitle?.value = null
        dialogMessage?.value = null
    }



}
