/*
 * Callable String handler that copies text into viewModel.orgNameError and sets formValidFlag true
 * exactly when that text is empty.
 */
package app.onboarding

import app.dashboard.OnboardingViewModel

class TextChangeHandler(
    private val viewModel: OnboardingViewModel
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.orgNameError.value = value
        viewModel.formValidFlag.value = value.isEmpty()
    }
}
