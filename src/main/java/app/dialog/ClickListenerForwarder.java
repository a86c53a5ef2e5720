/*
 * Dismisses the ConfirmDialog it was built with whenever the view it is attached to is clicked.
 */
package app.dialog;

import android.view.View;

public final class ClickListenerForwarder implements View.OnClickListener {
    public final ConfirmDialog host;

    public ClickListenerForwarder(ConfirmDialog confirmDialog) {
        this.host = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.dismiss();
    }
}
