/*
 * Two-argument lambda that passes p3_2.a a handler wrapping onClick, together with
 * SendLetterComposables.iconContent.
 */
package app.contract.sendletter;

import Z.p3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Button content lambda: remembers a wrapper around {@code onClick} and renders the button with the icon content.
 */
public final class ClickableButtonContent implements Function2 {

    public final Function0<Unit> onClick;

    public ClickableButtonContent(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d0.m_2 composer = (d0.m_2) p1;
        int flags = ((Number) p2).intValue();
        // Only when the low two bits of flags equal 2 and composer.t() is true does it call y()
        // and skip the rest. For example, flags 2 can take that path, but flags 3 never does.
        if ((flags & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            composer.K(-261974264);
            Function0<Unit> callback = onClick;
            boolean changedCallback = composer.J(callback);
            Object value = composer.f();
            // A new InvokeWrappedAction is built and stored with D only when J reports a changed
            // callback or f() returned the sentinel d0.m_2.a_2.a; otherwise the stored handler is
            // reused.
            if (changedCallback || value == d0.m_2.a_2.a) {
                value = new InvokeWrappedAction(callback);
                composer.D(value);
            }
            Function0<Unit> clickHandler = (Function0<Unit>) value;
            composer.C();
            p3_2.a(clickHandler, null, false, null, null, SendLetterComposables.iconContent, composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
