/*
 * Forwards the context-available callback to the activity's inject(), so dependency injection for
 * InjectableCounterpartyDetailActivity starts once a context is attached.
 */
package app.contacts.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class CounterpartyDetailContextListener implements OnContextAvailableListener {

    public final InjectableCounterpartyDetailActivity activity;

    public CounterpartyDetailContextListener(InjectableCounterpartyDetailActivity injectableCounterpartyDetailActivity) {
        this.activity = injectableCounterpartyDetailActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
