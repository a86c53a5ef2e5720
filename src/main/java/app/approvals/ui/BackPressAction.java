package app.approvals.ui;

import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAction implements Function0 {
    public final ApprovalsDetailActivityScreen screen;

    public BackPressAction(ApprovalsDetailActivityScreen approvalsDetailActivityScreen) {
        this.screen = approvalsDetailActivityScreen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Forwards to the screen's onBackPressed, so whatever back handling that screen defines
        // applies here too.
        this.screen.onBackPressed();
        return Unit.INSTANCE;
    }
}
