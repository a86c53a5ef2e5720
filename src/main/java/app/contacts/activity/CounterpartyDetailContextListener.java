package app.contacts.activity;

import androidx.activity.ComponentActivity;

/**
 * Hands the context-available callback to the owning activity, which then runs its one-time
 * injection.
 */
public final class CounterpartyDetailContextListener implements g.b_2 {

    public final InjectableCounterpartyDetailActivity activity;

    public CounterpartyDetailContextListener(InjectableCounterpartyDetailActivity injectableCounterpartyDetailActivity) {
        this.activity = injectableCounterpartyDetailActivity;
    }

    @Override
    public final void a(ComponentActivity context) {
        this.activity.inject();
    }
}
