package app.update.check

import app.api.UrlProvider
import androidx.lifecycle.viewModelScope
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateCheckViewModel(
    val apiConfiguration : UrlProvider
) : ErrorViewModel() {
    /**
     * Starts false; VersionCheckLambda only ever sets it to true, on Main.
     */
    val updateRequired:MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Asks the update source whether a newer version is offered and sets updateRequired. */
    suspend fun checkVersion() {
        VersionCheckLambda(this).invoke(viewModelScope)
    }
}
