/*
 * Context-available callback that ignores the given context and calls inject() on the
 * CreateOrJoinBaseActivity that registers it in its constructor.
 */
package app.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final CreateOrJoinBaseActivity activity;

    public ActivityContextListener(CreateOrJoinBaseActivity createOrJoinBaseActivity) {
        this.activity = createOrJoinBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
