/*
 * Observer that calls h(false, false) on its host dialog fragment each time a value is emitted,
 * whatever that value is.
 */
package app.dialog2;

import androidx.lifecycle.N_2;

public final class DialogDismissObserver implements N_2 {
    public final MessageDialogFragment host;

    public DialogDismissObserver(MessageDialogFragment messageDialogFragment) {
        this.host = messageDialogFragment;
    }

    @Override
    public void d(Object obj) {
        Object obj2 = (Boolean) obj;
        this.host.h(false, false);
    }
}
