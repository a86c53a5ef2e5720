/*
 * Content lambda that calls p3_2.a with a remembered CallbackAction wrapping onDismiss and with
 * SignerComposables.signersContent.
 */
package app.contract.ui2;

import Z.p3_2;
import d0.m_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissibleButtonContent implements Function2 {

    public final Function0<Unit> onDismiss;

    public DismissibleButtonContent(Function0<Unit> function0) {
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        m_2 composer = (m_2) obj;
        // When the low two bits of the int are exactly 2 (say 6) and t() is true, only y() runs;
        // values such as 3 or 7 always take the else branch.
        if ((((Number) i).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            composer.K(527241477);
            Function0<Unit> callback = onDismiss;
            boolean changed = composer.J(callback);
            Object value = composer.f();
            // A new CallbackAction (kind 0) is built and handed to D only when J reports true or f
            // returns the m_2.a_2.a marker; otherwise the stored one is reused.
            if (changed || value == m_2.a_2.a) {
                value = new CallbackAction(callback, 0);
                composer.D(value);
            }
            Function0 function0 = (Function0) value;
            composer.C();
            p3_2.a(function0, null, false, null, null, SignerComposables.signersContent, composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
