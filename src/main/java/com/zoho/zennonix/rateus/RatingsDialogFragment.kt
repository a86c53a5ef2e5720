/*
 * Builds the rate-this-app dialog from the fragment's arguments and records what happens when it
 * is dismissed. onCreateDialog reads the "criteriaid" and "theme" arguments and builds a Material
 * dialog, or an AppCompat one if the Material class cannot be loaded. The dialog always has rate
 * and later buttons, and gets a feedback button only when the in-app feedback module is found.
 * Each button listener receives this fragment and the criteria id. onCancel logs a LATER_CLICKED
 * action, typed static when there is no id and dynamic otherwise.
 */
package com.zoho.zennonix.rateus

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.engagement2.FeedbackClickListener
import app.engagement2.LaterClickListener
import app.engagement2.RateStoreClickListener
import com.zoho.zennonix.core.ZennonixModule
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class RatingsDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is null only when the fragment has no arguments bundle at all; a bundle without the
        // key yields 0, not null.
        val criteriaId = arguments?.getLong("criteriaid")
        // A theme of 0 lets the builder fall back to the activity's default dialog theme.
        val containerStyle =
            arguments?.getInt("theme") ?: 0
        val builder = try {
            MaterialAlertDialogBuilder(requireActivity(), containerStyle)
        } catch (e: NoClassDefFoundError) {
            AlertDialog.Builder(requireActivity(), containerStyle)
        }
        builder.setTitle(getString(R.string.rate_app_title))
            .setMessage(getString(R.string.rate_app_message))
            .setPositiveButton(getString(R.string.rate_store), RateStoreClickListener(this, criteriaId))
            .setNegativeButton(getString(R.string.rate_later), LaterClickListener(this, criteriaId))
        if (ZennonixModule.ModuleUtils.findModule(ZennonixModule.ModuleType.IN_APP_FEEDBACK) != null) {
            builder.setNeutralButton(getString(R.string.deliver_feedback), FeedbackClickListener(this, criteriaId))
        }


        return builder.create()
    }

    /**
     * A cancel, such as a back press or an outside tap, is counted as a "later" click.
     */
    override fun onCancel(dialog: DialogInterface) {
        val criteriaId = arguments?.getLong("criteriaid")
        val clickType = ZennonixInAppRatings.ClickType.LATER_CLICKED
        if (criteriaId == null) {
            ZennonixInAppRatings.trackPopupAction(criteriaId, clickType, ZennonixInAppRatings.PopupType.STATIC)
        } else {
            ZennonixInAppRatings.trackPopupAction(criteriaId, clickType, ZennonixInAppRatings.PopupType.DYNAMIC)
            // Only the dynamic path stores the cancelled flag.
            ZennonixInAppRatings.getPreferences().edit().putBoolean("isPopupCancelled", true).apply()
        }
    }
}
