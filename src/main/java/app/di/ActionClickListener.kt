/*
 * Routes a tap on whatever view this listener is attached to into the activity's upload options.
 */
package app.di

import android.view.View
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

internal class ActionClickListener(private val activity: ZSSDKAttachmentActivity) : View.OnClickListener {
    override fun onClick(v: View?) { activity.showUploadOptions() }
}
