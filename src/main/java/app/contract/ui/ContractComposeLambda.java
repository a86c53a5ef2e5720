/*
 * Holds every argument of one ApprovalComposablesKt.CycleItemsList call, so the call can be
 * repeated later from just a composer and a changed value. Each invoke passes the captured values
 * unchanged, except flags, which gets its lowest bit set.
 */
package app.contract.ui;

import java.util.List;

import app.api.UrlProvider;
import app.image.ImageIdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContractComposeLambda implements Function2 {
    public final androidx.fragment.app.N_2 fragment;
    public final androidx.compose.ui.g_2 modifier;
    /**
     * Passed straight to CycleItemsList; nothing in this class reads or modifies the list.
     */
    public final List items;
    public final ImageIdCallback state;
    public final UrlProvider callback;
    public final Function2 content;
    /**
     * Stored without changes; invoke sets its lowest bit on every call before using it.
     */
    public final int flags;

    public ContractComposeLambda(androidx.fragment.app.N_2 fragment, androidx.compose.ui.g_2 modifier, List items,
                                 ImageIdCallback state, UrlProvider callback,
                                 Function2 content, int flags) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The lowest bit is forced on before T0_2.a, so flags 4 becomes 5 while flags 5 stays 5.
        int currentFlags = d0.T0_2.a(this.flags | 1);
        // The composer argument must be a d0.m_2, or this cast throws ClassCastException.
        ApprovalComposablesKt.CycleItemsList(this.fragment, this.modifier, this.items, this.state, this.callback, this.content, (d0.m_2) composer, currentFlags);
        return Unit.INSTANCE;
    }
}
