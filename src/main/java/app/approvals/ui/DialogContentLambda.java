/*
 * Content lambda that draws an action button whose click runs the captured callback, or skips the
 * group when recomposition is not needed.
 */
package app.approvals.ui;

import components.ActionButtonComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;

public final class DialogContentLambda implements Function2 {
    public final Function0<Unit> $content;

    public DialogContentLambda(Function0<Unit> content) {
        this.$content = content;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        Composer composer = (Composer) p0;
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) p1).intValue() & 3) != 2 || !composer.skipping()) {
            // $content is passed as the button's click handler. The null and false arguments and
            // the flag word 24576 are passed as given.
            ActionButtonComposable.ActionButton(this.$content, null, false, null, ComposableSingletons.actionButtonContent, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
