/*
 * Connects the context-available callback to the activity's inject(), so dependency injection for
 * InjectableAllContractFilterActivity runs once a context exists.
 */
package app.contacts.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AllContractFilterContextListener implements OnContextAvailableListener {

    public final InjectableAllContractFilterActivity activity;

    public AllContractFilterContextListener(InjectableAllContractFilterActivity injectableAllContractFilterActivity) {
        this.activity = injectableAllContractFilterActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
