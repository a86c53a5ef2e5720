package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignerActionSheet implements Function2 {
    public final Function0<Unit> onClick;

    public SignerActionSheet(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        d0.m_2 composer = (d0.m_2) arg1;
        if ((((Number) arg2).intValue() & 3) == 2 && composer.t()) {
            composer.y();
        } else {
            composer.K(1149828843);
            Function0<Unit> onClick = this.onClick;
            // This checks onClick with J rather than l. A new InvokeFunctionAction is stored only
            // when J is true or f returns the marker; otherwise the earlier wrapper, holding the
            // earlier onClick, stays in use.
            boolean changed = composer.J(onClick);
            Object rememberedValue = composer.f();
            if (changed || rememberedValue == d0.m_2.a_2.a) {
                rememberedValue = new InvokeFunctionAction(onClick);
                composer.D(rememberedValue);
            }
            Function0<Unit> wrappedClick = (Function0) rememberedValue;
            composer.C();

            Z.p3_2.a(
                    wrappedClick,
                    null,
                    false,
                    null,
                    null,
                    ComposableSingletons.signersHelpLambda,
                    composer,
                    196608,
                    30
            );
        }
        return Unit.INSTANCE;
    }
}
