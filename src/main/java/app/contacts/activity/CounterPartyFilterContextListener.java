/*
 * Links the context-available callback to the activity's inject(), so dependency injection for
 * InjectableCounterPartyFilterActivity runs as soon as a context is attached.
 */
package app.contacts.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class CounterPartyFilterContextListener implements OnContextAvailableListener {

    public final InjectableCounterPartyFilterActivity activity;

    public CounterPartyFilterContextListener(InjectableCounterPartyFilterActivity injectableCounterPartyFilterActivity) {
        this.activity = injectableCounterPartyFilterActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
