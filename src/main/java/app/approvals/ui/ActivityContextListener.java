package app.approvals.ui;

import androidx.activity.ComponentActivity;

public final class ActivityContextListener implements g.b_2 {
    public final ApprovalsDetailBaseActivity owner;

    public ActivityContextListener(ApprovalsDetailBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(ComponentActivity activity) {
        this.owner.inject();
    }
}
