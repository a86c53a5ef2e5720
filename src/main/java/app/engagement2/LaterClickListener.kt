package app.engagement2

import android.content.DialogInterface
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import com.zoho.zennonix.rateus.a_2

/**
 * Records the "later" choice and closes the rating dialog; popupId decides how the click is
 * tagged.
 */
class LaterClickListener(private val fragment: a_2, private val popupId: Long?) :
    DialogInterface.OnClickListener {
    @Override
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null popupId logs the click as STATIC; any id logs it as DYNAMIC and also stores
        // isPopupCancelled as true.
        if (popupId == null) {
            ZennonixInAppRatings.L(popupId, ZennonixInAppRatings.a_2.LATER_CLICKED, ZennonixInAppRatings.b_2.STATIC)
        } else {
            ZennonixInAppRatings.L(popupId, ZennonixInAppRatings.a_2.LATER_CLICKED, ZennonixInAppRatings.b_2.DYNAMIC)
            ZennonixInAppRatings.I().edit().putBoolean("isPopupCancelled", true).apply()
        }
        fragment.h(false, false)
        fragment.requireActivity().supportFragmentManager.S("appticsrateus")
    }

}
