/*
 * Context-available hook registered by ApprovalsFilterActivityBase's constructor; each delivered
 * context calls owner.inject(), whose flag lets only the first call inject.
 */
package app.contract.ui5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ObligationsContextListener implements OnContextAvailableListener {
    public final ApprovalsFilterActivityBase owner;

    public ObligationsContextListener(ApprovalsFilterActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        owner.inject();
    }
}
