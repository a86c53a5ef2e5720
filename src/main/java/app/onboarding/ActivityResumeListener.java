package app.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Ignores the passed context and calls inject() on the activity it was built with.
 */
public final class ActivityResumeListener implements OnContextAvailableListener {
    public final CreateOrJoinOrganizationActivityBase activity;

    public ActivityResumeListener(CreateOrJoinOrganizationActivityBase createOrJoinOrganizationActivityBase) {
        this.activity = createOrJoinOrganizationActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
