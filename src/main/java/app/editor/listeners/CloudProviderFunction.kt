/*
 * Passes the cloud provider chosen in the editor straight to the editor activity's
 * onCloudProviderSelected handler.
 */
package app.editor.listeners

import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

class CloudProviderFunction(private val receiver: ZSSDKEditorActivity) : (DomainCloudProvider) -> Unit {

    override operator fun invoke(provider: DomainCloudProvider) {
        receiver.onCloudProviderSelected(provider)
    }

}
