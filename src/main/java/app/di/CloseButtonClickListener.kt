/*
 * Handles a close tap as a back press through the activity's dispatcher, the same way
 * BackButtonClickListener does.
 */
package app.di

import android.view.View
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

internal class CloseButtonClickListener(private val activity: ZSSDKAttachmentActivity) : View.OnClickListener {
    override fun onClick(v: View?) { activity.onBackPressedDispatcher.onBackPressed() }
}
