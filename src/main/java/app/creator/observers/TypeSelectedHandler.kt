package app.creator.observers

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

/**
 * Passes the chosen type to the view model's requestType.
 */
class TypeSelectedHandler(private val activity: ZSSDKCreatorActivity) : (DomainRequestType) -> Unit {
    override fun invoke(type: DomainRequestType) {
        activity.viewModel.requestType.value = type
    }
}
