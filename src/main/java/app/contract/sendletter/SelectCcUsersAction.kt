package app.contract.sendletter

import app.resources.AppResources

class SelectCcUsersAction(
    private val navigator: B2.n_2,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // A non-zero kind reads the route from a string resource and requires navigator to be a
        // B2.a0_2, or the cast throws.
        if (kind != 0) {
            val targetRoute = AppResources.getString(2131952824)
            B2.n_2.o(navigator as B2.a0_2, targetRoute, null, 6)
        } else {
            B2.n_2.o(navigator, "select_users/cc", null, 6)
        }
    }

}
