/*
 * Dialog button handler that dismisses the dialog whichever button was pressed, ignoring the
 * button index.
 */
package app.chart.setup;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
