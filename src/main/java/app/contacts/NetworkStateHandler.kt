/*
 * Reacts to network states from the view model. For the mail_owner_cocument API, LOADING shows a
 * progress dialog in the fragment's child fragment manager. SUCCESS or FAILED dismisses that
 * dialog, passes the message or exception to the listener, then closes the sheet. NO_INTERNET
 * shows the no-network message for any API; all other states and API names are ignored.
 */
package app.contacts

import com.zoho.sign.sdk.extension.showNoNetworkMessage
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.sdkUtil

class NetworkStateHandler(private val fragment: EmailChipsFragment) : (NetworkState) -> Unit {
    override fun invoke(data: NetworkState) {
        when (data.status) {
            NetworkStatus.SUCCESS -> {
                if (data.apiName == "mail_owner_cocument") {
                    sdkUtil.dismissProgressDialog(fragment.childFragmentManager)
                    fragment.listener?.onSuccess(data.message)
                    fragment.dismiss()
                }
            }

            NetworkStatus.FAILED -> {
                if (data.apiName == "mail_owner_cocument") {
                    sdkUtil.dismissProgressDialog(fragment.childFragmentManager)
                    fragment.listener?.onFailure(data.signSDKException)
                    fragment.dismiss()
                }
            }

            NetworkStatus.LOADING -> {
                if (data.apiName == "mail_owner_cocument") {
                    sdkUtil.showProgressDialog(
                        fragment.childFragmentManager,
                        data.message
                    )
                }
            }

            NetworkStatus.NO_INTERNET -> {
                val context = fragment.requireContext()
                context.showNoNetworkMessage()
            }

            else -> {}
        }
    }
}
