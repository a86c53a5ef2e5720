/*
 * Forwards each click on the view it is set on to ApprovalDetailsFragment.handleClick, ignoring
 * which view was clicked.
 */
package app.contract.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final ApprovalDetailsFragment owner;

    public ButtonClickListener(ApprovalDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.handleClick();
    }
}
