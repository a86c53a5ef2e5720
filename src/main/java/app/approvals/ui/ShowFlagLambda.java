/*
 * Header content lambda that draws the close header. Its click clears the dropdown-open flag
 * through a BooleanFlagAction built with id 0.
 */
package app.approvals.ui;

import components.DelegationScreenComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ShowFlagLambda implements Function2 {

    public final MutableState<Boolean> $isDropDownOpen$delegate;

    public ShowFlagLambda(MutableState<Boolean> mutableState) {
        this.$isDropDownOpen$delegate = mutableState;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        // When bits 0 and 1 of the flags equal 2 (so 2 or 6) and the composer allows skipping, the
        // group is skipped and the header is not redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // The start and end group calls must stay paired around the remembered handler so that
            // its slot lines up across recompositions.
            composer.startReplaceableGroup(47402464);
            Object rememberedValue = composer.rememberedValue();
            // The click handler only clears the flag, so it is created once
            if (rememberedValue == Composer.Companion.EMPTY) {
                // Id 0 makes BooleanFlagAction write false, so clicking the header closes the
                // dropdown.
                rememberedValue = new BooleanFlagAction(0, this.$isDropDownOpen$delegate);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;

            composer.endReplaceableGroup();
            // The remembered handler is passed, so the same instance is reused on later
            // recompositions.
            DelegationScreenComposablesKt.DelegationTopHeaderComposable(onClick, null, null, ComposableSingletons.closeHeaderContent, composer, 805306374, 510);
        }
        return Unit.INSTANCE;
    }
}
