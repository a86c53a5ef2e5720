/*
 * Header content lambda that draws the confirm header. Its click is wired to a remembered
 * SubmitNameAction, which clears the name state, enables resubmission and stores the checkbox
 * choice.
 */
package app.approvals.ui;

import app.contract.detail.ContractApprovalViewModel;
import components.DelegationScreenComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class CheckedStateLambda implements Function2 {
    public final ContractApprovalViewModel $viewModel;
    public final MutableState<Boolean> $nameState;
    public final MutableState<Boolean> $checkedState;

    public CheckedStateLambda(ContractApprovalViewModel viewModel, MutableState<Boolean> nameState, MutableState<Boolean> checkedState) {
        this.$viewModel = viewModel;
        this.$nameState = nameState;
        this.$checkedState = checkedState;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // p1 carries change flags. When bits 0 and 1 equal 2 (p1 = 6 gives 6 & 3 = 2) and the
        // composer allows skipping, the whole group is skipped and no handler is built.
        if ((((Number) p1).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end group calls must stay paired around the remembered handler so that
            // its slot lines up on each recomposition.
            composer.startReplaceableGroup(47371622);
            boolean changed = composer.changed(this.$viewModel);
            Object rememberedValue = composer.rememberedValue();
            // Rebuild the click handler only when the view model changes
            if (changed || rememberedValue == Composer.Companion.EMPTY) {
                rememberedValue = new SubmitNameAction(this.$viewModel, this.$nameState, this.$checkedState);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;

            composer.endReplaceableGroup();
            // The remembered instance is passed, so the header receives the same handler object
            // across recompositions unless the view model changed.
            DelegationScreenComposablesKt.DelegationTopHeaderComposable(onClick, null, null, ComposableSingletons.confirmHeaderContent, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
