/*
 * Composable content lambda that passes an Account2's name as the first argument to i7_2.b, with
 * every other argument fixed. It calls composer.y() instead when the change mask and composer.t()
 * select that branch.
 */
package app.compose.screens;

import Z.i7_2;

import d0.Composer;

import eb.Account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentContent implements Function2 {
    public final Account2 account;

    public DocumentContent(Account2 account) {
        this.account = account;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // This uses the same low-two-bits test as the other content lambdas: a mask of 2 or 6 with
        // t() true takes the composer.y() branch.
        if ((changed & 3) == 2 && composer.t()) {
            composer.y();
        }
        else {
            // The account is read on each invocation, so a null account throws
            // NullPointerException here.
            i7_2.b(this.account.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
    }
}
