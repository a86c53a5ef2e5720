package app.contract.ui5;

import androidx.activity.ComponentActivity;

/**
 * Calls inject on the owner once the activity's context becomes available.
 */
public final class ContractContextListener implements g.b_2 {
    public final ObligationsFilterActivityBase owner;

    public ContractContextListener(ObligationsFilterActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        owner.inject();
    }
}
