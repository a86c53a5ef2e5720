/*
 * While loading is true, shows the content group and puts the loading message in the message view;
 * otherwise it hides the group with GONE and leaves the text as it was.
 */
package app.contract.detail2

import android.view.View
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

class LoadingVisibilityHandler(private val activity: ContractDetailActivity): (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        if (loading) {
            activity.dataBinding.contentGroup.visibility = View.VISIBLE
            activity.dataBinding.messageView.text = activity.getString(R.string.loading_msg_platform)
        } else {
            activity.dataBinding.contentGroup.visibility = View.GONE
        }
    }
}
