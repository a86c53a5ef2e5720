/*
 * Context-available hook holding an ObligationsFilterActivityBase; each delivered context calls
 * that owner's inject(), and the Context argument itself is not used.
 */
package app.contract.ui5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContractContextListener implements OnContextAvailableListener {
    public final ObligationsFilterActivityBase owner;

    public ContractContextListener(ObligationsFilterActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        owner.inject();
    }
}
