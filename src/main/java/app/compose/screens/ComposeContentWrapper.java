/*
 * Two-argument function that holds a name, subdomains, an account, a content function, a close
 * action and an int. Each invocation hands all of them to ChartDataList.configurationScreen along
 * with the given Composer. The stored values are fixed at construction, so repeated invocations
 * pass the same arguments.
 */
package app.compose.screens;

import d0.T0_2;

import d0.Composer;

import app.screen.spec.DefaultSubdomains;

import eb.Account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    public final String name;
    public final DefaultSubdomains subdomains;
    public final Account2 account;
    public final Function2 content;
    public final Function0 onClose;

    /**
     * Stored bit mask whose bit 0 is set before it reaches T0_2.a, so 4 becomes 5 and 5 stays 5.
     */
    public final int flags;

    public ComposeContentWrapper(String name, DefaultSubdomains subdomains, Account2 account, Function2 content, Function0 onClose, int flags) {
        this.name = name;
        this.subdomains = subdomains;
        this.account = account;
        this.content = content;
        this.onClose = onClose;
        this.flags = flags;
    }

    public final void invoke(Composer composer, int changed) {
        // The last argument is derived from the stored flags, not from changed.
        ChartDataList
                .configurationScreen(this.name, this.subdomains, this.account, this.content, this.onClose, composer, T0_2.a(this.flags | 1));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // This casts the boxed mask to Integer rather than Number, so a different numeric box
        // throws ClassCastException.
        this.invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }
}
