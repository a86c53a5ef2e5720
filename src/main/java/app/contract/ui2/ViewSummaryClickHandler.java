/*
 * Click handler that passes an Integer position twice, with "VIEW_SUMMARY", to the b_2 field's c
 * method and sets showSummary to true when a first element comes back.
 */
package app.contract.ui2;

import Y0.b_2;
import d0.u0_2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ViewSummaryClickHandler implements Function1 {

    public final b_2 repository;

    public final u0_2 showSummary;

    public ViewSummaryClickHandler(b_2 repository, u0_2 showSummary) {
        this.repository = repository;
        this.showSummary = showSummary;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = ((Integer) obj).intValue();
        // firstOrNull is non-null only for a non-empty result with a non-null first entry;
        // otherwise showSummary is left unchanged, never reset to false.
        if (CollectionsKt.firstOrNull(repository.c(i, i, "VIEW_SUMMARY")) != null) {
            showSummary.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
