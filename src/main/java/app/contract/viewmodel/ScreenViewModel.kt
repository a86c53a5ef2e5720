/*
 * Holds account and organisation screen state as separate MutableLiveData fields that views
 * observe and other code sets. Of the constructor arguments, only imageLoader is kept as a
 * property. Fields given no initial value hold null until first set, so observers must allow for
 * that.
 */
package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth5.AuthRepository
import app.image.ImageIdCallback
import app.session.UserSessionStore
import errorhandling.ErrorViewModel

class ScreenViewModel(
    apiRepo: AuthRepository,
    private val imageLoader: ImageIdCallback,
    appDataModule: UserSessionStore,
) : ErrorViewModel() {
    val orgName = MutableLiveData<String>()
    /**
     * Starts explicitly as null and is typed to accept null later as well.
     */
    val orgId = MutableLiveData<String?>(null)
    val remailId = MutableLiveData<String>()
    val errorVisible = MutableLiveData<Boolean>(false)
    val isAdmin = MutableLiveData<Boolean>()
    val showPersonalPlan = MutableLiveData<Boolean>()
    val showMigratePersonal = MutableLiveData<Boolean>()
    val isOrgOwner = MutableLiveData<Boolean>()
    val showUpgradePlan = MutableLiveData<Boolean>()
    val showAdminApp = MutableLiveData<Boolean>()
    /**
     * Starts false, so no account error shows before anything sets it.
     */
    val showAccountError = MutableLiveData<Boolean>(false)
    val showSetupGuide = MutableLiveData<Boolean>()
    val missingEmailCount = MutableLiveData<Int>()
    val orgCulture = MutableLiveData<String>()
    val userZuid = MutableLiveData<String>()
    val persistedEmailId = MutableLiveData<String>()
    val showCurrentUser = MutableLiveData<Boolean>(false)
    val defaultEmailNultipleOrgsFlag = MutableLiveData<Boolean>()
    /**
     * Starts false until a stored preference value is written here.
     */
    val isSetupGuideCompletedFromUserPrefs = MutableLiveData<Boolean>(false)
}
