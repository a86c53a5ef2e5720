package app.onboarding;

import androidx.activity.ComponentActivity;

/**
 * Registered in CreateOrJoinBaseActivity's constructor. It ignores its argument and calls the held
 * activity's inject().
 */
public final class ActivityContextListener implements g.b_2 {
    public final CreateOrJoinBaseActivity activity;

    public ActivityContextListener(CreateOrJoinBaseActivity createOrJoinBaseActivity) {
        this.activity = createOrJoinBaseActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        this.activity.inject();
    }
}
