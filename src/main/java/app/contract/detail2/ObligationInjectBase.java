/*
 * Base activity that runs injection once a context is available. It hands itself to the
 * ObligationFilterConsumer returned by generatedComponent().
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractObligationFilterActivity;

import app.applock2.AppLockGuardActivity;

public abstract class ObligationInjectBase extends AppLockGuardActivity {

    /**
     * Guards inject() so that a repeated callback does not deliver twice.
     */
    public boolean injected = false;

    public ObligationInjectBase() {
        // Add the onContextAvailableListener to handle injection
        addOnContextAvailableListener(new ObligationInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before delivery. The cast on the next line requires this instance to
            // be a ContractObligationFilterActivity.
            injected = true;
            ((ObligationFilterConsumer) generatedComponent()).deliver((ContractObligationFilterActivity) this);
        }
    }
}
