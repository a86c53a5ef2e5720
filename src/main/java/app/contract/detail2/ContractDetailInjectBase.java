/*
 * Base activity that runs injection once a context is available. It passes itself to the
 * ContractDetailInjector returned by generatedComponent().
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractDetailActivity;

import app.applock2.AppLockGuardActivity;

public abstract class ContractDetailInjectBase extends AppLockGuardActivity {

    /**
     * Guards inject() so that a repeated callback does not inject twice.
     */
    public boolean injected = false;

    public ContractDetailInjectBase() {
        // Add the onContextAvailableListener to handle injection
        addOnContextAvailableListener(new ContractDetailInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting. The cast on the next line requires this instance
            // to be a ContractDetailActivity.
            injected = true;
            ((ContractDetailInjector) generatedComponent()).inject((ContractDetailActivity) this);
        }
    }
}
