package app.contract.sendletter

import B2.h0_2
import B2.i_2

class UserTypeNavArgument : (i_2) -> Unit {
    override fun invoke(builder: i_2) {
        // Sets the type of the userType route argument.
        builder.a(h0_2.e)
    }
}
