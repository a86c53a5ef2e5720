package app.contacts.activity;

import androidx.activity.ComponentActivity;

/**
 * Hands the context-available callback to the owning activity, which then runs its one-time
 * injection.
 */
public final class CounterPartyFilterContextListener implements g.b_2 {

    public final InjectableCounterPartyFilterActivity activity;

    public CounterPartyFilterContextListener(InjectableCounterPartyFilterActivity injectableCounterPartyFilterActivity) {
        this.activity = injectableCounterPartyFilterActivity;
    }

    @Override
    public final void a(ComponentActivity context) {
        this.activity.inject();
    }
}
