/*
 * Calls inject on the owning activity as soon as a Context is available to it; the activity
 * registers this listener in its constructor.
 */
package app.approvals.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class ActivityContextListener implements OnContextAvailableListener {
    public final ApprovalsDetailBaseActivity owner;

    public ActivityContextListener(ApprovalsDetailBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.owner.inject();
    }
}
