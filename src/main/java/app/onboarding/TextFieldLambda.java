package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of ButtonStateContent.InputTextField: label, change callback, modifier,
 * an l0.a_2 value, keyboard options, single-line flag, two long values and flags. On each invoke
 * it passes them through unchanged, in the constructor's order, to InputTextField.
 */
public final class TextFieldLambda implements Function2 {
    public final int changedFlags;
    public final Y0.J_2 keyboardOptions;
    public final boolean singleLine;
    public final long minWidth;
    public final String label;
    public final Function1 onValueChange;
    public final long minHeight;
    public final l0.a_2 textStyle;
    public final androidx.compose.ui.g_2 modifier;

    /**
     * Parameter order matches the InputTextField call in invoke, so a reordering here must be
     * mirrored there.
     */
    public TextFieldLambda(String labelText, Function1 onValueChange, androidx.compose.ui.g_2 modifier, l0.a_2 textStyle, Y0.J_2 keyboardOptions, boolean singleLine, long minWidth, long minHeight, int changedFlags) {
        this.label = labelText;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.singleLine = singleLine;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changed).intValue();
        // Only the stored flags matter, with bit 0 set, so 12 becomes 13. The caller's changed
        // value is ignored.
        int changedLow = d0.T0_2.a(this.changedFlags | 1);
        l0.a_2 composableLambda = this.textStyle;
        long minWidth = this.minWidth;
        long minHeight = this.minHeight;
        ButtonStateContent.InputTextField(this.label, this.onValueChange, this.modifier, composableLambda, this.keyboardOptions, this.singleLine, minWidth, minHeight, composer, changedLow);
        return Unit.INSTANCE;
    }
}
