package app.contacts.activity;

import androidx.activity.ComponentActivity;

/**
 * Hands the context-available callback to the owning activity, which then runs its one-time
 * injection.
 */
public final class AllContractFilterContextListener implements g.b_2 {

    public final InjectableAllContractFilterActivity activity;

    public AllContractFilterContextListener(InjectableAllContractFilterActivity injectableAllContractFilterActivity) {
        this.activity = injectableAllContractFilterActivity;
    }

    @Override
    public final void a(ComponentActivity context) {
        this.activity.inject();
    }
}
