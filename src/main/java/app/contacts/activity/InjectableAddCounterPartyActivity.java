/*
 * Base for the add-counterparty activity that performs dependency injection once per instance. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * casts the generated component to AddCounterPartyEntryPoint and injects this instance.
 */
package app.contacts.activity;

import app.applock2.AppLockGuardActivity;

import com.zoho.counterparties.activity.AddCounterPartyActivity;

public abstract class InjectableAddCounterPartyActivity extends AppLockGuardActivity {

    /**
     * The flag is set before injecting, and nothing in this class ever clears it.
     */
    public boolean injected = false;

    public InjectableAddCounterPartyActivity() {
        // The listener is registered in the constructor so it is in place before onCreate
        // dispatches the context-available event.
        addOnContextAvailableListener(new AddCounterPartyContextListener(this));
    }

    // Runs the injection only once, as soon as the context is available.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            AddCounterPartyEntryPoint entryPoint =
                    (AddCounterPartyEntryPoint) generatedComponent();
            // This cast only works when the concrete class is AddCounterPartyActivity.
            entryPoint.injectAddCounterParty(
                    (AddCounterPartyActivity) this
            );
        }
    }
}
