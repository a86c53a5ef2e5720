/*
 * Registers an ObligationsContextListener at construction. Its inject then hands this activity,
 * cast to ApprovalsFilterActivity, to the generated component treated as an ApprovalsFilterTarget.
 */
package app.contract.ui5;

import app.applock2.AppLockGuardActivity;
import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;

public abstract class ApprovalsFilterActivityBase extends AppLockGuardActivity {
    public boolean injected = false;

    public ApprovalsFilterActivityBase() {
        addOnContextAvailableListener(new ObligationsContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so a failed injection is not retried on a later
            // call.
            injected = true;
            ((ApprovalsFilterTarget) generatedComponent()).injectApprovalsFilter((ApprovalsFilterActivity) this);
        }
    }
}
