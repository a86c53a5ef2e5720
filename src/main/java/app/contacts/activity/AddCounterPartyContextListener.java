/*
 * Forwards the activity's context-available callback to its inject() method, which starts field
 * injection for InjectableAddCounterPartyActivity. Beyond the activity reference, the listener
 * keeps no state.
 */
package app.contacts.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddCounterPartyContextListener implements OnContextAvailableListener {

    public final InjectableAddCounterPartyActivity activity;

    public AddCounterPartyContextListener(InjectableAddCounterPartyActivity injectableAddCounterPartyActivity) {
        this.activity = injectableAddCounterPartyActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
