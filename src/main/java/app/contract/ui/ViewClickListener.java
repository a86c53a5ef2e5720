/*
 * Routes each click on its view to MessageFragment.handleClick, without passing the view on.
 */
package app.contract.ui;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final MessageFragment owner;

    public ViewClickListener(MessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.handleClick();
    }
}
