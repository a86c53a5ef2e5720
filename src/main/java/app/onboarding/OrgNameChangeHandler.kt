/*
 * Accepts an organization name edit only if it has at most 150 characters and no character of the
 * Unicode other-symbol category, then copies it into the local state and the view model's search
 * fields.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.dashboard.OnboardingViewModel
import java.util.regex.Pattern

/**
 * Handles org name text changes with length limit and emoji filtering.
 */
internal class OrgNameChangeHandler(
    private val viewModel: OnboardingViewModel,
    private val orgNameState: MutableState<String>,
) : Function1<String, Unit> {

    override fun invoke(newValue: String) {
        // A rejected edit is dropped whole, not trimmed: a 151-character input leaves the previous
        // name in place.
        if (newValue.length <= 150 &&
            !Pattern.compile("\\p{So}+", Pattern.CASE_INSENSITIVE).matcher(newValue).find()) {
            orgNameState.value = newValue
            viewModel.queryText.value = newValue
            // An empty name passes both checks and sets this flag to true.
            viewModel.queryEmptyFlag.value = newValue.isEmpty()
            viewModel.updateDomainName(newValue)
        }
    }
}
