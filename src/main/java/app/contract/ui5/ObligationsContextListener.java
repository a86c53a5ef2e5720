package app.contract.ui5;

import androidx.activity.ComponentActivity;

/**
 * Calls inject on the owning ApprovalsFilterActivityBase once its context is available.
 */
public final class ObligationsContextListener implements g.b_2 {
    public final ApprovalsFilterActivityBase owner;

    public ObligationsContextListener(ApprovalsFilterActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        owner.inject();
    }
}
