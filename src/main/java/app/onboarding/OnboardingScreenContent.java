/*
 * Composable body for the onboarding top app bar. When it is not skipped, it builds a zero-dp
 * modifier, resolves the background color from a color resource, and draws a top app bar. The bar
 * uses the shared title and navigation-icon lambdas, plus an actions lambda that captures the
 * isVisible state.
 */
package app.onboarding;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambdas;

import material.AppBars;

import res.ColorResources;

import runtime.Composer;
import runtime.MutableState;

public final class OnboardingScreenContent implements Function2 {
    public final MutableState<Boolean> $isVisible;

    public OnboardingScreenContent(MutableState<Boolean> mutableState) {
        this.$isVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            float zeroDp = 0;
            Modifier modifier = androidx.compose.foundation.layout.f_2.f(companion, zeroDp);
            long backgroundColor = ColorResources.colorResource(2131099835, composer);
            // The actions lambda is created through rememberComposableLambda with a fixed key, so
            // recompositions of this group keep the same lambda instance.
            AppBars.topAppBar(ComposableSingletons.lambdaTitle, modifier, ComposableSingletons.lambdaNavigationIcon,
                    ComposableLambdas.rememberComposableLambda(-502329351, new TopBarActions(this.$isVisible), composer),
                    backgroundColor, 0L, zeroDp, composer, 1576374, 32);
        }
        return Unit.INSTANCE;
    }
}
