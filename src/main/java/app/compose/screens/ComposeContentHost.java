/*
 * Composable content lambda that takes a Composer and a change bitmask and either calls
 * composer.y() or passes the stored click action to p3_2.a together with
 * ConfigurationComposables.closeButtonContent.
 */
package app.compose.screens;

import d0.Composer;

import Z.p3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentHost implements Function2 {
    public final Function0<Unit> onClick;

    public ComposeContentHost(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The boxed mask is unboxed through Number, so any numeric box is accepted; a null mask
        // throws NullPointerException.
        return this.invoke((Composer) composer, ((Number) changed).intValue());
    }

    public final Object invoke(Composer composer, int changed)
    {
        // The else branch runs when the low two bits of changed are not 2 or composer.t() returns
        // false; for example, changed 6 has low bits 2, so then only t() decides.
        if ((changed & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            p3_2.a(this.onClick, null, false, null, null, ConfigurationComposables.closeButtonContent, composer, 196608, 30);
        }

        return Unit.INSTANCE;
    }
}
