/*
 * Forwards a view click to the owning fragment's current button callback by calling
 * onActionClicked. The callback is read at each click, so one set later still takes effect, and a
 * click with none set does nothing.
 */
package app.approval;

import android.view.View;

import app.hilt.ButtonClickCallback;

public final class ActionClickListener implements View.OnClickListener {
    public final ApprovalFragment owner;

    public ActionClickListener(ApprovalFragment approvalFragment) {
        this.owner = approvalFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonClickCallback buttonClickCallback = this.owner.getListener();
        if (buttonClickCallback != null) {
            buttonClickCallback.onActionClicked();
        }
    }
}
