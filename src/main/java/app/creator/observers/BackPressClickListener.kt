/*
 * Makes a view click act like the system Back button by routing it through the activity's
 * back-press dispatcher.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

class BackPressClickListener(private val activity: ZSSDKCreatorActivity): View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
