package app.contract.viewmodel

import androidx.lifecycle.M_2
import app.auth5.AuthRepository
import app.session.UserSessionStore
import errorhandling.ErrorViewModel

class ObligationListViewModel(
    apiRepo: AuthRepository,
    appDataModule: UserSessionStore
) : ErrorViewModel() {

    private val disposables = Hc.a_2()

    init {
        // Two live data holders are created here but not kept.
        M_2<Any?>()
        M_2<Any?>()
    }

    override fun onCleared() {
        // Held subscriptions are released when the view model is cleared, before the base cleanup.
        disposables.c()
        super.onCleared()
    }
}
