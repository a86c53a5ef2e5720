/*
 * Registers an ApprovalsContextListener at construction. Its inject then hands this activity, cast
 * to ActivitiesObligationDetailScreen, to the generated component's onScreenReady at most once.
 */
package app.contract.ui5;

import app.applock2.AppLockGuardActivity;
import com.zoho.contract.contractactivity.activity.ActivitiesObligationDetailScreen;

public abstract class ObligationDetailActivityBase extends AppLockGuardActivity {
    public boolean injected = false;

    public ObligationDetailActivityBase() {
        addOnContextAvailableListener(new ApprovalsContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag flips before onScreenReady runs, so an exception there is not retried.
            injected = true;
            ((ObligationDetailScreenListener) generatedComponent()).onScreenReady((ActivitiesObligationDetailScreen) this);
        }
    }
}
