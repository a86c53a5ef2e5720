/*
 * Handles the rate-in-store button of the ratings dialog. It opens the app's Google Play details
 * page, records the click with the popup type, then dismisses the dialog and clears its pending
 * fragment result.
 */
package app.engagement2

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import com.zoho.zennonix.rateus.RatingsDialogFragment

class RateStoreClickListener(private val ratingDialog: RatingsDialogFragment,
                                             private val criteriaId: Long?): DialogInterface.OnClickListener{

    override fun onClick(di: DialogInterface?, i: Int) {
        ratingDialog.apply {
            val activity = requireActivity()
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            )
            // NEW_TASK lets the store page start as its own task. CLEAR_TOP and
            // RESET_TASK_IF_NEEDED stop it from stacking onto an existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            // A null criteriaId marks a popup not tied to any criteria and is reported as STATIC.
            // Any id, including 0, is reported as DYNAMIC.
            val triggerType =
                if (criteriaId == null) ZennonixInAppRatings.PopupType.STATIC else ZennonixInAppRatings.PopupType.DYNAMIC
            ZennonixInAppRatings.trackPopupAction(criteriaId, ZennonixInAppRatings.ClickType.RATE_IN_STORE_CLICKED, triggerType)
            dismiss()
            // Drops any result stored under this key, so a listener registered on it later does
            // not receive it. requireActivity() needs the fragment still attached after dismiss().
            requireActivity().supportFragmentManager.clearFragmentResult(
                "appticsrateus"
            )
        }
    }
}
