/*
 * Handles the later button of the ratings dialog: it records the click, then dismisses the dialog
 * and clears its pending fragment result.
 */
package app.engagement2

import android.content.DialogInterface
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import com.zoho.zennonix.rateus.RatingsDialogFragment

class LaterClickListener(private val fragment: RatingsDialogFragment, private val popupId: Long?) :
    DialogInterface.OnClickListener {
    @Override
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null popupId means a static popup; only a dynamic popup also stores isPopupCancelled
        // as true in the ratings preferences.
        if (popupId == null) {
            ZennonixInAppRatings.trackPopupAction(popupId, ZennonixInAppRatings.ClickType.LATER_CLICKED, ZennonixInAppRatings.PopupType.STATIC)
        } else {
            ZennonixInAppRatings.trackPopupAction(popupId, ZennonixInAppRatings.ClickType.LATER_CLICKED, ZennonixInAppRatings.PopupType.DYNAMIC)
            // apply writes in the background, so the flag is visible in memory at once but reaches
            // disk later.
            ZennonixInAppRatings.getPreferences().edit().putBoolean("isPopupCancelled", true).apply()
        }
        fragment.dismiss()
        fragment.requireActivity().supportFragmentManager.clearFragmentResult("appticsrateus")
    }

}
