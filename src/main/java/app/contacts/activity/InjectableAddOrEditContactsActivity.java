/*
 * Base for the add-or-edit-contacts activity that injects dependencies once per instance. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * casts the generated component to AddOrEditContactsEntryPoint and injects this instance.
 */
package app.contacts.activity;

import app.applock2.AppLockGuardActivity;

import com.zoho.counterparties.activity.AddOrEditContactsActivity;

public abstract class InjectableAddOrEditContactsActivity extends AppLockGuardActivity {

    /**
     * The flag is set before injecting, and nothing in this class ever clears it.
     */
    public boolean injected = false;

    public InjectableAddOrEditContactsActivity() {
        // The listener is registered in the constructor so it is in place before onCreate
        // dispatches the context-available event.
        addOnContextAvailableListener(new AddOrEditContactsContextListener(this));
    }

    // Runs the injection only once, as soon as the context is available.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            AddOrEditContactsEntryPoint entryPoint =
                    (AddOrEditContactsEntryPoint) generatedComponent();
            // This cast only works when the concrete class is AddOrEditContactsActivity.
            entryPoint.injectAddOrEditContacts(
                    (AddOrEditContactsActivity) this
            );
        }
    }
}
