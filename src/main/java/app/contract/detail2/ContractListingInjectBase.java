/*
 * Base activity that runs injection once a context is available. It hands itself to the
 * ContractFilterConsumer returned by generatedComponent().
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractListingActivityFilter;

import app.applock2.AppLockGuardActivity;

public abstract class ContractListingInjectBase extends AppLockGuardActivity {

    /**
     * Guards inject() so that a repeated callback does not deliver twice.
     */
    public boolean injected = false;

    public ContractListingInjectBase() {
        // Add the onContextAvailableListener to handle injection
        addOnContextAvailableListener(new ContractListingInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before delivery. The cast on the next line requires this instance to
            // be a ContractListingActivityFilter.
            injected = true;
            ((ContractFilterConsumer) generatedComponent()).deliver((ContractListingActivityFilter) this);
        }
    }
}
