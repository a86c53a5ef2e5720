/*
 * Turns a domain-and-organization callback into a join-organization request on the view model.
 */
package app.onboarding

import app.dashboard.OnboardingViewModel

class DomainSelectedHandler(
    val viewModel: OnboardingViewModel,
) : Function2<String, String, Unit> {
    override fun invoke(domainName: String, orgName: String) {
        viewModel.joinOrganization(domainName, orgName)
    }
}
