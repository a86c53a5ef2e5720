package app.update.check

import app.api.UrlProvider
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateCheckViewModel(
    val apiConfiguration : UrlProvider
) : ErrorViewModel() {
    /**
     * Starts false; VersionCheckLambda only ever sets it to true, on Main.
     */
    val updateRequired:MutableStateFlow<Boolean> = MutableStateFlow(false)
}
