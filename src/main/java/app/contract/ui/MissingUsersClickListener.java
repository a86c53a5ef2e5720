/*
 * Sends each click on its view to MissingUsersFragment.handleClick; the clicked view itself is
 * ignored.
 */
package app.contract.ui;

import android.view.View;

public final class MissingUsersClickListener implements View.OnClickListener {
    public final MissingUsersFragment owner;

    public MissingUsersClickListener(MissingUsersFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.handleClick();
    }
}
