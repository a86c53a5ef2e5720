/*
 * Runs when the delete confirmation dialog appears and restyles its two action buttons the same
 * way. It sets the theme colour, all-caps text, the light font and a 14 text size, all read from
 * the detail activity's resources. This has to happen in onShow, because AlertDialog creates its
 * buttons only when it is shown. Any neutral button is left as it is.
 */
package app.contacts.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.zoho.counterparties.R;
import com.zoho.counterparties.activity.CounterpartyDetailActivity;

public final class CounterpartyDialogStyleListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final CounterpartyDetailActivity activity;

    public CounterpartyDialogStyleListener(AlertDialog alertDialog, CounterpartyDetailActivity counterpartyDetailActivity) {
        this.dialog = alertDialog;
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE, the delete action.
        Button button = alertDialog.getButton(-1);
        CounterpartyDetailActivity counterpartyDetailActivity = this.activity;
        button.setTextColor(androidx.core.content.ContextCompat.getColor(counterpartyDetailActivity, R.color.theme_app));
        button.setAllCaps(true);
        button.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(counterpartyDetailActivity, R.font.light));
        // With the single-argument setTextSize, 14 is in scaled pixels (sp), so it follows the
        // user's font scale.
        button.setTextSize(14.0f);
        // -2 is DialogInterface.BUTTON_NEGATIVE, the cancel action.
        Button button2 = alertDialog.getButton(-2);
        button2.setTextColor(androidx.core.content.ContextCompat.getColor(counterpartyDetailActivity, R.color.theme_app));
        button2.setAllCaps(true);
        button2.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(counterpartyDetailActivity, R.font.light));
        button2.setTextSize(14.0f);
    }
}
