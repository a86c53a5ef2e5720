/*
 * ViewModel state for loadOrgInfo: the service, session store, URL provider and auth controller it
 * reads, plus three outcome flags that start false so screens see a change only when a branch sets
 * one.
 */
package obrenia

import analytics.sync.StatsSyncService
import androidx.lifecycle.MutableLiveData
import app.api.UrlProvider
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import errorhandling.ErrorViewModel

class OrgInfoViewModel(
    val currentUserApiRepoImpl : StatsSyncService,
    val appDataModule: UserSessionStore,
    val apiConfig: UrlProvider,
    val iamManager: AuthSessionController
): ErrorViewModel() {
    val genericError = MutableLiveData<Boolean>(false)
    val noServiceOrg = MutableLiveData<Boolean>(false)
    val hasOrgs = MutableLiveData<Boolean>(false)
}
