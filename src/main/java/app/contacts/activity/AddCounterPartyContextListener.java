package app.contacts.activity;

import androidx.activity.ComponentActivity;

/**
 * Hands the context-available callback to the owning activity for one-time injection.
 */
public final class AddCounterPartyContextListener implements g.b_2 {

    public final InjectableAddCounterPartyActivity activity;

    public AddCounterPartyContextListener(InjectableAddCounterPartyActivity injectableAddCounterPartyActivity) {
        this.activity = injectableAddCounterPartyActivity;
    }

    @Override
    public final void a(ComponentActivity context) {
        this.activity.inject();
    }
}
