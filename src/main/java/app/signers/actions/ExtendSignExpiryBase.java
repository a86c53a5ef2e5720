/*
 * Activity base that runs injection once when its Context first becomes available, through an
 * ExtendContextListener registered in the constructor.
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity;

import app.applock2.AppLockGuardActivity;

public abstract class ExtendSignExpiryBase extends AppLockGuardActivity {
    /**
     * Set before injecting, so any later inject() call returns without doing anything.
     */
    public boolean injected13 = false;

    public ExtendSignExpiryBase() {
        addOnContextAvailableListener(new ExtendContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected13) {
            // The casts require this to be an ExtendSignExpiryActivity and generatedComponent() to
            // implement ExtendSignExpiryInjector, or ClassCastException is thrown.
            this.injected13 = true;
            ((ExtendSignExpiryInjector)this.generatedComponent()).inject((ExtendSignExpiryActivity)this);
        }

    }
}
