package app.contract.sendletter

import B2.n_2
import app.resources.AppResources

class NavActionCallback(
    val owner: n_2,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Kind 0 opens the recipient picker with userType "cc". Any other kind takes its route
        // from a string resource.
        when (kind) {
            0 -> n_2.o(owner, "select_users/cc", null, 6)
            else -> {
                val route = AppResources.getString(2131952821)
                n_2.o(owner, route, null, 6)
            }
        }
    }
}
