/*
 * Base for the counterparty filter activity that injects dependencies once per instance. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * casts the generated component to CounterPartyFilterEntryPoint and injects this instance.
 */
package app.contacts.activity;

import app.applock2.AppLockGuardActivity;

import com.zoho.counterparties.activity.CounterPartyFilterActivity;

public abstract class InjectableCounterPartyFilterActivity extends AppLockGuardActivity {

    /**
     * The flag is set before injecting, and nothing in this class ever clears it.
     */
    public boolean injected = false;

    public InjectableCounterPartyFilterActivity() {
        // The listener is registered in the constructor so it is in place before onCreate
        // dispatches the context-available event.
        addOnContextAvailableListener(new CounterPartyFilterContextListener(this));
    }

    // Runs the injection only once, as soon as the context is available.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            CounterPartyFilterEntryPoint entryPoint =
                    (CounterPartyFilterEntryPoint) generatedComponent();
            // This cast only works when the concrete class is CounterPartyFilterActivity.
            entryPoint.injectCounterPartyFilter(
                    (CounterPartyFilterActivity) this
            );
        }
    }
}
