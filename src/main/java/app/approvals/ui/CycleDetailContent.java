/*
 * Keeps one workflow cycle, a latest-cycle flag, a title and a UrlProvider, so
 * ApprovalItemComposables.showWorkflowCycle can be rerun with a new Composer; the second invoke
 * argument is ignored and Unit is returned.
 */
package app.approvals.ui;

import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle;

import app.api.UrlProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CycleDetailContent implements Function2 {
    public final Cycle $cycle;
    public final boolean $isLatest;
    public final String $title;
    public final UrlProvider $onViewDocument;
    public final int $$changed;

    public CycleDetailContent(Cycle cycle, boolean isLatest, String title, UrlProvider onViewDocument, int changed) {
        $cycle = cycle;
        $isLatest = isLatest;
        $title = title;
        $onViewDocument = onViewDocument;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The stored flags are ORed with 1 and passed through d0.T0_2.a before the call; they are
        // never passed on raw.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.showWorkflowCycle($cycle, $isLatest, $title, $onViewDocument, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
