package app.applock2;

import androidx.activity.ComponentActivity;

import contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableBaseActivity mActivity;

    public ActivityContextListener(InjectableBaseActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity context) {
        // Runs on every context availability; inject() itself skips repeated calls.
        this.mActivity.inject();
    }
}
