package app.contract.ui5;

import androidx.activity.ComponentActivity;

/**
 * Calls the owner's inject once the activity's context becomes available.
 */
public final class ApprovalsContextListener implements g.b_2 {
    public final ObligationDetailActivityBase owner;

    public ApprovalsContextListener(ObligationDetailActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        owner.inject();
    }
}
