package app.contacts.activity;

import androidx.activity.ComponentActivity;

/**
 * Hands the context-available callback to the owning activity, which then runs its one-time
 * injection.
 */
public final class AddOrEditContactsContextListener implements g.b_2 {

    public final InjectableAddOrEditContactsActivity activity;

    public AddOrEditContactsContextListener(InjectableAddOrEditContactsActivity injectableAddOrEditContactsActivity) {
        this.activity = injectableAddOrEditContactsActivity;
    }

    @Override
    public final void a(ComponentActivity context) {
        this.activity.inject();
    }
}
