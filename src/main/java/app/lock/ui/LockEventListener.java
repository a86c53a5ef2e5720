/*
 * Callback that receives the AppLockActivity for a lock event.
 */
package app.lock.ui;

import com.zoho.applock.ui.activity.AppLockActivity;

public interface LockEventListener {
    void onLockEvent(AppLockActivity appLockActivity);
}
