/*
 * Delegates every click, whichever view it came from, to the activity's handleViewAction method.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

class ViewActionClickListener(private val activity: ZSSDKCreatorActivity): View.OnClickListener {
    override fun onClick(view: View) {
        activity.handleViewAction()
    }
}
