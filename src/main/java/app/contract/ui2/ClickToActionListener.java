/*
 * Forwards each click on its view to the owning SignerListFragment's listener as onActionClicked.
 */
package app.contract.ui2;

import android.view.View;

import app.hilt.ButtonClickCallback;

public final class ClickToActionListener implements View.OnClickListener {
    public final SignerListFragment owner;

    public ClickToActionListener(SignerListFragment signerListFragment) {
        this.owner = signerListFragment;
    }

    @Override
    public final void onClick(View view) {
        ButtonClickCallback buttonClickCallback;
        // The listener is read at click time, so one set later is used, and a null one makes the
        // click a no-op.
        buttonClickCallback = this.owner.listener;
        if (buttonClickCallback != null) {
            buttonClickCallback.onActionClicked();
        }
    }
}
