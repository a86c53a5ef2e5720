/*
 * Context-available hook that ObligationDetailActivityBase registers in its constructor; each
 * delivered context triggers owner.inject(), whose own flag limits injection to one run.
 */
package app.contract.ui5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class ApprovalsContextListener implements OnContextAvailableListener {
    public final ObligationDetailActivityBase owner;

    public ApprovalsContextListener(ObligationDetailActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        owner.inject();
    }
}
