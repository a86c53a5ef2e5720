/*
 * Draws a click target whose action is a DomainProvider built from the captured ScreenNavigator.
 * The action is kept in the composer's remembered slot and rebuilt only when the navigator
 * argument changed or the slot holds the d0.m_2.a_2.a marker. It is passed with
 * ComposableSingletons.upperTextButtonLambda to U.A1_2.a.
 */
package app.approvals.ui;

import iam.auth.DomainProvider;
import navigation.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerContent implements Function2 {
    public final ScreenNavigator $viewModel;

    public BackHandlerContent(ScreenNavigator screenNavigator) {
        this.$viewModel = screenNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Masking with 3 keeps the two lowest change bits; only when they equal 2 and the composer
        // is skipping is the whole body skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1253098303);
            ScreenNavigator screenNavigator = this.$viewModel;
            boolean changed = composer.l(screenNavigator);
            Object currentKey = composer.f();
            // Rebuild the remembered click action when the navigator changed
            if (changed || currentKey == d0.m_2.a_2.a) {
                // The selector 1 is passed as given, and the result is cast to Function0 below.
                currentKey = new DomainProvider(screenNavigator, 1);
                composer.D(currentKey);
            }
            Function0 onClick = (Function0) currentKey;
            composer.endReplaceGroup();
            U.A1_2.a(onClick, null, false, null, ComposableSingletons.upperTextButtonLambda, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
