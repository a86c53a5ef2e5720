/*
 * Base activity that injects itself once. Its constructor registers an ActivityContextListener,
 * and that listener calls inject() when a context becomes available.
 */
package app.onboarding;

import app.applock2.AppLockGuardActivity;

import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivity;

public abstract class CreateOrJoinBaseActivity extends AppLockGuardActivity {
    /**
     * Stays true after the first inject(), so later calls return at once.
     */
    public boolean injected = false;

    public CreateOrJoinBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Hands this activity to the component's injector, only the first time
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component call, and the following cast throws
        // ClassCastException unless this object is a CreateOrJoinOrganizationActivity.
        this.injected = true;
        ((CreateOrJoinListener) generatedComponent()).onCreateOrJoinActivity((CreateOrJoinOrganizationActivity) this);
    }
}
