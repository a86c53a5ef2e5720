/*
 * Holds a text, a title and an action, and on each invoke with a d0.m_2 passes them to
 * ComposeComponentsKt.showActionItem and returns Unit.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposable2 implements Function2 {
    public final String text;
    public final String title;
    public final Function0 onAction;
    public final int flags;

    public TextComposable2(String text, String title, Function0 onAction, int flags) {
        this.text = text;
        this.title = title;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a d0.m_2 and the second an Integer, or the casts throw.
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).intValue();
        String textValue = this.text;
        String titleValue = this.title;
        Function0 action = this.onAction;
        // The stored flags are passed on with the lowest bit set.
        int changed = d0.T0_2.a(this.flags | 1);
        ComposeComponentsKt.showActionItem(textValue, titleValue, action, composer, changed);
        return Unit.INSTANCE;
    }
}
