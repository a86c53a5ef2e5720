package app.onboarding;

import androidx.activity.ComponentActivity;

/**
 * Ignores the passed ComponentActivity and calls inject() on the activity it was built with.
 */
public final class ActivityResumeListener implements g.b_2 {
    public final CreateOrJoinOrganizationActivityBase activity;

    public ActivityResumeListener(CreateOrJoinOrganizationActivityBase createOrJoinOrganizationActivityBase) {
        this.activity = createOrJoinOrganizationActivityBase;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        this.activity.inject();
    }
}
