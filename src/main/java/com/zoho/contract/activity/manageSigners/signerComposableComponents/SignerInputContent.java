/*
 * Composable lambda that builds a field with an add icon. It keeps one G.l_2 instance remembered
 * across runs and passes it to Z.p3_2.a. It also passes a remembered TextSubmitAction as the click
 * action and an AddIconContent wrapped by l0.b_2.c.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerInputContent implements Function2 {

    public final Function1<String, Unit> onValueChange;

    public final String label;

    public SignerInputContent(String label, Function1 onValueChange) {
        this.onValueChange = onValueChange;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        d0.m_2 composer = (d0.m_2) composerArg;

        // Nothing changed: let the composer skip this group
        if ((((Number) changed).intValue() & 3) == 2) {
            if (composer.t()) {
                composer.y();
                return Unit.INSTANCE;
            }
        }
        composer.K(871974363);
        Object it$iv = composer.f();
        // The G.l_2 is created only when f() returns the d0.m_2.a_2.a sentinel, with no dependency
        // check, so later runs reuse the same instance.
        if (it$iv == d0.m_2.a_2.a) {
            it$iv = new G.l_2();
            composer.D(it$iv);
        }
        G.k_2 textFieldState = (G.k_2) it$iv;
        composer.C();

        composer.K(871976629);
        Function1<String, Unit> onValueChange = this.onValueChange;
        boolean isChanged = composer.J(onValueChange);
        String label = this.label;
        // The two J results are combined with a non-short-circuit |, so J(label) is still called
        // when J(onValueChange) is already true. The TextSubmitAction is rebuilt when either call
        // returns true; for example, a new label "Bob" with the same callback produces an action
        // that submits "Bob".
        boolean anyChanged = isChanged | composer.J(label);
        Object onClickValue = composer.f();
        if (anyChanged || onClickValue == d0.m_2.a_2.a) {
            onClickValue = new TextSubmitAction(label, onValueChange);
            composer.D(onClickValue);
        }
        Function0<Unit> onClick = (Function0) onClickValue;
        composer.C();
        Z.p3_2.a(onClick, null, false, null, textFieldState,
                l0.b_2.c(862489308, new AddIconContent(), composer), composer, 221184, 14);
        return Unit.INSTANCE;
    }
}
