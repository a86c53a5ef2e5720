/*
 * Base for the counterparty detail activity that injects dependencies once per instance. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * casts the generated component to CounterpartyDetailEntryPoint and injects this instance.
 */
package app.contacts.activity;

import app.applock2.AppLockGuardActivity;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;

public abstract class InjectableCounterpartyDetailActivity extends AppLockGuardActivity {

    /**
     * The flag is set before injecting, and nothing in this class ever clears it.
     */
    public boolean injected = false;

    public InjectableCounterpartyDetailActivity() {
        // The listener is registered in the constructor so it is in place before onCreate
        // dispatches the context-available event.
        addOnContextAvailableListener(new CounterpartyDetailContextListener(this));
    }

    // Runs the injection only once, as soon as the context is available.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            CounterpartyDetailEntryPoint entryPoint =
                    (CounterpartyDetailEntryPoint) generatedComponent();
            // This cast only works when the concrete class is CounterpartyDetailActivity.
            entryPoint.injectCounterpartyDetail(
                    (CounterpartyDetailActivity) this
            );
        }
    }
}
