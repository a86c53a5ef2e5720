/*
 * Stateless composable body, shared through INSTANCE, that draws a banner icon from fixed painter,
 * string and color resources.
 */
package app.contract.ui4;

import material.Banner;

import res.ColorResources;
import res.IconResources;
import res.StringResources;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorContent implements Function2 {
    public static final ErrorContent INSTANCE = new ErrorContent();

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Drawing is skipped when the low two flag bits equal 2 and the composer allows skipping.
        // Otherwise all three resources are resolved through the composer on every run.
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Banner.icon(
                    IconResources.painterResource(2131230926, composer, 6),
                    StringResources.stringResource(2131952007, composer),
                    null,
                    ColorResources.colorResource(2131099731, composer),
                    composer, 0, 4
            );
        }

        return Unit.INSTANCE;
    }
}
