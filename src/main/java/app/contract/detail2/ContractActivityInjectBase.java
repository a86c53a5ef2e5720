/*
 * Base activity that runs injection once a context is available. It hands itself to the
 * ActivityFilterConsumer returned by generatedComponent().
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractActivityFilter;

import app.applock2.AppLockGuardActivity;

public abstract class ContractActivityInjectBase extends AppLockGuardActivity {

    /**
     * Guards inject() so that a repeated context-available callback does not deliver twice.
     */
    public boolean injected = false;

    public ContractActivityInjectBase() {
        // Add the onContextAvailableListener to handle injection
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before delivery. The cast on the next line succeeds only when this
            // instance is a ContractActivityFilter.
            injected = true;
            ((ActivityFilterConsumer) generatedComponent()).deliver((ContractActivityFilter) this);
        }
    }
}
