/*
 * Shows the first button only when the approver feature is on and the second only when
 * inPersonSigning is on. A user whose features are null leaves both visibilities unchanged.
 */
package app.recipient

import android.view.View
import com.zoho.sign.sdk.network.domainmodel.DomainUser

class FeaturesVisibilityLambda(val owner: ActionTypeFragment) : (DomainUser) -> Unit {
    override fun invoke(user: DomainUser) {
        val features = user.features ?: return

        owner.binding.firstButton.container.visibility =
            if (features.approver) View.VISIBLE else View.GONE

        owner.binding.secondButton.container.visibility =
            if (features.inPersonSigning) View.VISIBLE else View.GONE
    }
}
