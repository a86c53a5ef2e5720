/*
 * Sends a click through the activity's back-press dispatcher, so the registered back callbacks
 * handle the tap.
 */
package app.di

import android.view.View
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

internal class BackButtonClickListener(private val activity: ZSSDKAttachmentActivity) : View.OnClickListener {
    override fun onClick(v: View?) { activity.onBackPressedDispatcher.onBackPressed() }
}
