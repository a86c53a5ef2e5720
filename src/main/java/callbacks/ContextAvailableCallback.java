/*
 * Runs once the activity's context exists and, for id 1 only, injects the activity as the lock
 * screen through its generated component; any other id does nothing.
 */
package callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.lock.ui.ComponentActivityBase;
import app.lock.ui.LockEventListener;

import com.zoho.applock.ui.activity.AppLockActivity;

/**
 * Injects the activity once its context is available; id 1 is the app lock screen.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final ComponentActivityBase activity;
    public final int id;

    public ContextAvailableCallback(ComponentActivityBase activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag keeps repeated context callbacks from injecting twice.
        if (id == 1 && !activity.injected) {
            activity.injected = true;
            ((LockEventListener) activity.generatedComponent()).onLockEvent((AppLockActivity) activity);
        }
    }
}
