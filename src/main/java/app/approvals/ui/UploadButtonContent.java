/*
 * Draws content only while the view model's searchQuery is non-empty. Its click action is a
 * ClearSearchAction2 built from the view model, the search bar and the flag state. The action is
 * kept in the composer's remembered slot, attached through androidx.compose.foundation.b_2.c, and
 * that modifier goes with two resource lookups to U.B1_2.a.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UploadButtonContent implements Function2 {
    public final ContractApprovalViewModel viewModel;
    public final v0.l_2 searchBar;
    public final androidx.compose.runtime.MutableState<Boolean> flagState;

    public UploadButtonContent(ContractApprovalViewModel contractApprovalViewModel, v0.l_2 searchBar, androidx.compose.runtime.MutableState<Boolean> mutableState) {
        this.viewModel = contractApprovalViewModel;
        this.searchBar = searchBar;
        this.flagState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The body is skipped only when the two lowest change bits equal 2 and the composer
        // reports skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            ContractApprovalViewModel contractApprovalViewModel = this.viewModel;
            // An empty query emits nothing at all, and a null query value would throw on length().
            if (((String) contractApprovalViewModel.searchQuery.getValue()).length() > 0) {
                androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.a;
                composer.startReplaceGroup(-1536100421);
                boolean changed = composer.l(contractApprovalViewModel);
                v0.l_2 searchBar = this.searchBar;
                boolean invalid = changed | composer.l(searchBar);
                Object currentKey = composer.f();
                // Rebuilt when the view model or search bar argument changed, or the slot holds
                // the d0.m_2.a_2.a marker; a new flagState alone keeps the old action.
                if (invalid || currentKey == d0.m_2.a_2.a) {
                    currentKey = new ClearSearchAction2(contractApprovalViewModel, searchBar, this.flagState);
                    composer.D(currentKey);
                }
                Function0 onClick = (Function0) currentKey;
                composer.endReplaceGroup();
                androidx.compose.ui.g_2 modifier = androidx.compose.foundation.b_2.c(modifierCompanion, false, null, onClick, 7);
                U.B1_2.a(U0.d_2.a(2131231025, composer, 0), null, modifier, U0.b_2.a(2131099731, composer), composer, 48, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
