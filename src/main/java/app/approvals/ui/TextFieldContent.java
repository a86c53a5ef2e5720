/*
 * Two-argument callback that calls ApprovalCycleComposables.textFieldSection with the two captured
 * strings, in constructor order, and the composer it receives.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final String secondText;
    public final int $$changed;

    public TextFieldContent(String str, String str2, int i) {
        this.text = str;
        this.secondText = str2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Change bits get their lowest bit set first, so 4 becomes 5.
        ApprovalCycleComposables.textFieldSection(this.text, this.secondText, (androidx.compose.runtime.Composer) obj, d0.T0_2.a(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
