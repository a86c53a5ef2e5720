/*
 * Holds the session store and auth controller that initAppData uses, plus an initialized flag that
 * starts false.
 */
package obrenia

import androidx.lifecycle.MutableLiveData
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import errorhandling.ErrorViewModel

class AppDataViewModel (
    val appDataModule : UserSessionStore,
    val iamManager: AuthSessionController
) : ErrorViewModel() {
    val initialized = MutableLiveData<Boolean>(false)
}
