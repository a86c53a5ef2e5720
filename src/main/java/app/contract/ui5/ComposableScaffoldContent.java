/*
 * Content function that hands the stored onClick and FilterComposables.iconButtonContent to
 * U.A1_2.a. The exception is when the low two bits of the second argument are 2 and composer.t()
 * returns true; then only composer.y() runs.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableScaffoldContent implements Function2 {
    public final Function0<Unit> onClick;

    public ComposableScaffoldContent(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        d0.m_2 composer = (d0.m_2) composerObject;
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            l0.a_2 buttonContent = FilterComposables.iconButtonContent;
            U.A1_2.a(onClick, null, false, null, buttonContent, composer, 24576);
        }

        return Unit.INSTANCE;
    }
}
