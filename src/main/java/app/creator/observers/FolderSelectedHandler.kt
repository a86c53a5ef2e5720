package app.creator.observers

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

/**
 * Passes the chosen folder to the view model's requestFolder.
 */
class FolderSelectedHandler(private val activity: ZSSDKCreatorActivity) : (DomainRequestFolder) -> Unit {
    override fun invoke(folder: DomainRequestFolder) {
        activity.viewModel.requestFolder.value = folder
    }
}
