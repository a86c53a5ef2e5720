/*
 * Composable content that draws an icon button, with ComposableSingletons.defaultContent as its
 * body, and runs the held onClose callback on click. The click action is a ForwardingAction kept
 * in the composition. It is rebuilt only when onClose changes or when nothing has been stored yet.
 */
package app.contract.ui4;

import material.ButtonComposable;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClosableContent implements Function2 {
    public final Function0<Unit> onClose;

    public ClosableContent(Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int flags = ((Number) o2).intValue();
        // The group is skipped when the low two flag bits equal 2 and the composer allows
        // skipping. For example, flags 6 gives 6 & 3 = 2, which skips, while flags 1 draws.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reuse the remembered click action unless the callback changed
            composer.startReplaceGroup(2061759389);
            boolean triggerChanged = composer.changed(this.onClose);
            Object cachedAction = composer.rememberedValue();
            // The EMPTY check covers first composition, when the slot holds no remembered value
            // yet.
            if (triggerChanged || cachedAction == Composer.Companion.EMPTY) {
                cachedAction = new ForwardingAction(this.onClose);
                composer.updateRememberedValue(cachedAction);
            }
            Function0 action = (Function0) cachedAction;
            composer.endReplaceGroup();
            ButtonComposable.iconButton(
                    action,
                    null, false, null, null,
                    ComposableSingletons.defaultContent,
                    composer,
                    0x30000, 30
            );
        }
        return Unit.INSTANCE;
    }
}
