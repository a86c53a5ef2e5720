/*
 * Passes the context-available callback on to the activity's inject(), so injection for
 * InjectableAddOrEditContactsActivity starts as soon as a context is attached.
 */
package app.contacts.activity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddOrEditContactsContextListener implements OnContextAvailableListener {

    public final InjectableAddOrEditContactsActivity activity;

    public AddOrEditContactsContextListener(InjectableAddOrEditContactsActivity injectableAddOrEditContactsActivity) {
        this.activity = injectableAddOrEditContactsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
