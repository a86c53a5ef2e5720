/*
 * Activity base that runs dependency injection once, when its Context first becomes available. The
 * constructor registers an AddOrEditContextListener, and that listener's callback calls inject().
 */
package app.signers.actions;

import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import app.applock2.AppLockGuardActivity;

public abstract class AddOrEditSignersBase extends AppLockGuardActivity {
    /**
     * Guard flag; once it is true, later inject() calls do nothing.
     */
    public boolean injected12 = false;

    public AddOrEditSignersBase() {
        addOnContextAvailableListener(new AddOrEditContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected12) {
            // The flag is set before injecting, so a re-entrant call returns at once. The casts
            // require this to be an AddOrEditSigners and generatedComponent() to implement
            // AddOrEditSignersInjector.
            this.injected12 = true;
            ((AddOrEditSignersInjector)this.generatedComponent()).inject((AddOrEditSigners)this);
        }

    }
}
