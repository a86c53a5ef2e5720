package app.creator.observers

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

/**
 * Passes the chosen folder to the view model's selectedFolder through k.
 */
class FolderSelectedHandler(private val activity: ZSSDKCreatorActivity) : (DomainRequestFolder) -> Unit {
    override fun invoke(folder: DomainRequestFolder) {
        activity.viewModel.selectedFolder.k(folder)
    }
}
