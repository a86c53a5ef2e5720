/*
 * Handles keys on a ConfirmDialogFragment2 dialog. Releasing Back passes FALSE to the view model's
 * showRetry through k, then calls the fragment's handleClick.
 */
package app.contract.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ConfirmDialogFragment2 owner;

    public BackKeyListener(ConfirmDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the up event of Back is consumed, so one press calls handleClick once; the down
        // event and every other key return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ConfirmDialogFragment2 fragment = owner;
            fragment.getViewModel().showRetry.k(Boolean.FALSE);
            fragment.handleClick();
            return true;
        }
        return false;
    }
}
