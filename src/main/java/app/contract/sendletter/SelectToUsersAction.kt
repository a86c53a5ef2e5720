package app.contract.sendletter

class SelectToUsersAction(
    private val navigator: B2.n_2
) : Function0<Unit> {
    override fun invoke() {
        // Same route string as kind 0 of SelectUsersOrGoBackAction. Keep the two identical.
        B2.n_2.o(navigator, "select_users/to", null, 6)
    }
}
