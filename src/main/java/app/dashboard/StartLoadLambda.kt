/*
 * Sets joinFlag and isLoading, launches CountriesLoadLambda without waiting for it, resets the
 * form and then clears joinFlag.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class StartLoadLambda(private val viewModel: OnboardingViewModel) {

    suspend operator fun invoke() {
        viewModel.joinFlag.value = true
        viewModel.isLoading.value = true

        viewModel.viewModelScope.launch { CountriesLoadLambda(viewModel)() }
        viewModel.resetForm()
        viewModel.joinFlag.value = false
    }
}
