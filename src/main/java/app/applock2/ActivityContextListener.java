/*
 * Forwards the activity's context-available event to InjectableBaseActivity.inject, so the
 * activity's dependencies are injected as soon as it has a context.
 */
package app.applock2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableBaseActivity mActivity;

    public ActivityContextListener(InjectableBaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.mActivity.inject();
    }
}
