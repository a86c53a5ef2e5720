/*
 * Renders a button through p3_2.a whose click handler is a NavigateToSendLetter bound to the held
 * B2.n_2 object and whose content is ComposableSingletons.BACK_ARROW_LAMBDA.
 */
package app.contract.sendletter;

import Z.p3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Button content composable
public final class SendButtonContent implements Function2 {
    public final B2.n_2 state;

    public SendButtonContent(B2.n_2 state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object br, Object i) {
        d0.m_2 currentComposer = (d0.m_2) br;
        int changedFlags = ((Number) i).intValue();
        // Low two flag bits equal to 2 with t() true means only y() runs and no button is
        // produced.
        if ((changedFlags & 3) == 2 && currentComposer.t()) {
            currentComposer.y();
        } else {
            currentComposer.K(2114018818);

            B2.n_2 navController = this.state;
            boolean changed1 = currentComposer.l(navController);
            Object rememberedValue = currentComposer.f();
            // The handler is recreated only when l() reports the state object changed or the
            // cached slot holds the sentinel, so passes with the same object reuse one
            // NavigateToSendLetter.
            if (changed1 || rememberedValue == d0.m_2.a_2.a) {
                rememberedValue = new NavigateToSendLetter(navController);
                currentComposer.D(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            currentComposer.C();

            p3_2.a(onClick, null,
                    false, null,
                    null,
                    ComposableSingletons.BACK_ARROW_LAMBDA, currentComposer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
