/*
 * Click listener that asks the owning ContractFilterFragment's filterHost to remove its fragments,
 * and does nothing while filterHost is null.
 */
package app.counterparties;

import android.view.View;

import actions.ActionHandler;

public final class ButtonClickListener implements View.OnClickListener {
    public final ContractFilterFragment owner;

    public ButtonClickListener(ContractFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ContractFilterFragment fragment = this.owner;
        // filterHost is read at click time, so a host assigned after construction is still used.
        ActionHandler filterHost = fragment.filterHost;
        if (filterHost != null) {
            filterHost.removeFragments();
        }
    }
}
