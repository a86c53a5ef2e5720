/*
 * Click callback that first passes the captured filter item to the category-click handler and then
 * runs the plain click handler. Every invocation runs both, in that order, and returns Unit.
 */
package app.onboarding;

import app.filter.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChainedAction implements Function0 {
    public final Function1<FilterItem, Unit> $onCategoryClick;
    public final FilterItem $item;
    public final Function0<Unit> $onClick;

    public ChainedAction(Function1<? super FilterItem, Unit> function1, FilterItem filterItem, Function0<Unit> function0) {
        this.$onCategoryClick = (Function1<FilterItem, Unit>) function1;
        this.$item = filterItem;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke() {
        this.$onCategoryClick.invoke(this.$item);
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
