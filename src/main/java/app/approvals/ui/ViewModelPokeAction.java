/*
 * Click action that calls navigateBack on the captured ScreenNavigator each time it runs and
 * returns Unit, touching no other state.
 */
package app.approvals.ui;

import navigation.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelPokeAction implements Function0 {
    public final ScreenNavigator navigator;

    public ViewModelPokeAction(ScreenNavigator screenNavigator) {
        this.navigator = screenNavigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.navigator.navigateBack();
        return Unit.INSTANCE;
    }
}
