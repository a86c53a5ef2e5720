package app.onboarding

import app.dashboard.OnboardingViewModel
import java.util.regex.Pattern

/**
 * Passes the value on to the domain name; blocks it if emoji detected.
 */
internal class OrgNameSubmitHandler(
    private val viewModel: OnboardingViewModel,
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        // Same \p{So} check as on change, but with no length limit. A rejected value leaves the
        // domain name unchanged.
        if (!Pattern.compile("\\p{So}+", Pattern.CASE_INSENSITIVE).matcher(value).find()) {
            viewModel.updateDomainName(value)
        }
    }
}
