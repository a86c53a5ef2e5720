/*
 * Captures an approver list, a title and a UrlProvider so ApprovalItemComposables.ActivityTimeline
 * can be called again with a fresh Composer; the second invoke argument is unused.
 */
package app.approvals.ui;

import java.util.List;

import app.api.UrlProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApproverListContent implements Function2 {
    public final List $approver;
    public final String $title;
    public final UrlProvider $onTabSelected;
    public final int $$changed;

    public ApproverListContent(List approver, String title, UrlProvider onTabSelected, int changed) {
        $approver = approver;
        $title = title;
        $onTabSelected = onTabSelected;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 is ORed into the captured flags before d0.T0_2.a receives them.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.ActivityTimeline($approver, $title, $onTabSelected, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
