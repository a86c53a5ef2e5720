/*
 * Closes the upload options bottom sheet before opening the activity's media picker, so the sheet
 * does not stay above the picker.
 */
package app.di

import android.view.View
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

internal class BottomSheetSecondActionClickListener(
    private val activity: ZSSDKAttachmentActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.uploadDocumentOptionsBottomSheet.dismiss()
        ZSSDKAttachmentActivity.launchMediaPicker(activity)
    }
}
