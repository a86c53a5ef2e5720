/*
 * Restyles an AlertDialog's positive and negative buttons once it is shown. Both get the same
 * colour, font, caps and text size, resolved from the PlanFragment's activity.
 */
package app.counterparties;
import androidx.core.content.res.ResourcesCompat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


public final class DialogButtonStyler implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final PlanFragment screen;

    public DialogButtonStyler(AlertDialog dialog, PlanFragment screen) {
        this.dialog = dialog;
        this.screen = screen;
    }

    /**
     * Styling happens in onShow because AlertDialog.getButton returns null until the dialog has
     * been created.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PlanFragment fragment = this.screen;
        AlertDialog dialog = this.dialog;

        TextView positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // requireActivity() throws IllegalStateException if the fragment is no longer attached to
        // an activity when the dialog appears.
        int color = ContextCompat.getColor(fragment.requireActivity(), 2131099958);
        positive.setTextColor(color);
        positive.setAllCaps(true);
        Typeface medium = ResourcesCompat.getFont(fragment.requireActivity(), 2131296264);
        positive.setTypeface(medium);
        // setTextSize with a bare float uses scaled pixels, so this is 14sp and follows the user's
        // font-size setting.
        positive.setTextSize(14.0f);

        // The negative button repeats the same five settings, so any style change must be made in
        // both blocks.
        TextView negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        int color2 = ContextCompat.getColor(fragment.requireActivity(), 2131099958);
        negative.setTextColor(color2);
        negative.setAllCaps(true);
        Typeface medium2 = ResourcesCompat.getFont(fragment.requireActivity(), 2131296264);
        negative.setTypeface(medium2);
        negative.setTextSize(14.0f);
    }
}
