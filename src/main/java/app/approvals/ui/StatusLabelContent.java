/*
 * Draws one option label whose color and weight depend on whether the shared selected index equals
 * this label's index, skipping the work when the composer allows.
 */
package app.approvals.ui;

import Z.i7_2;
import app.ui3.UiUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusLabelContent implements Function2 {
    /**
     * Compared with the int read from $currentOptionSelected, which must hold a Number.
     */
    public final int $index;
    public final String $label;
    public final androidx.compose.runtime.MutableState $currentOptionSelected;

    public StatusLabelContent(int index, String label, androidx.compose.runtime.MutableState currentOptionSelected) {
        $index = index;
        $label = label;
        $currentOptionSelected = currentOptionSelected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the flags equal 2 and the composer is skipping, the earlier
        // label is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1255060542);
        // If the selection matches, the color comes from U0.b_2.a with resource 2131099795;
        // otherwise x0.o0_2.b is used. For index 2 with selection 2 the resource color applies.
        long textColor = ((Number) $currentOptionSelected.getValue()).intValue() == $index ? U0.b_2.a(2131099795, composer) : x0.o0_2.b;
        composer.endReplaceGroup();
        // The same comparison as for the color, so the selected label gets d1.F_2.r and every
        // other label gets d1.F_2.q.
        d1.F_2 fontWeight = ((Number) $currentOptionSelected.getValue()).intValue() == $index ? d1.F_2.r : d1.F_2.q;
        Y0.J_2 textStyle = new Y0.J_2(textColor, m1.u_2.b(16), null, null, null, 0L, 0, 0L, 16777212);
        d1.w_2 fontFamily = UiUtils.appFontFamily;
        i7_2.b($label, null, 0L, 0L, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65438);
        return Unit.INSTANCE;
    }
}
