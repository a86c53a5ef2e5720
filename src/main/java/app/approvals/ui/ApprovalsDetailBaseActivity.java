/*
 * Base activity that asks generatedComponent for its dependencies once a context is available, and
 * uses a flag so later inject calls do nothing.
 */
package app.approvals.ui;

import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen;

import app.applock2.AppLockGuardActivity;

public abstract class ApprovalsDetailBaseActivity extends AppLockGuardActivity {
    public boolean injected = false;

    public ApprovalsDetailBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a nested call during injection returns early.
        injected = true;
        ((ApprovalsDetailScreenInjector) generatedComponent()).inject((ApprovalsDetailActivityScreen) this);
    }
}
