/*
 * Two-argument lambda that holds every argument for EmailComposeScreens.UsersSelectionSheet.
 * Invoking it casts p1 to the composer type and calls that function again with the stored values;
 * the Integer second argument is unboxed and discarded.
 */
package app.contract.sendletter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls {@link EmailComposeScreens#UsersSelectionSheet} again with the captured arguments.
 */
public final class ContentLambda implements Function2 {

    public final H3.g_2 uiState;

    public final UrlProvider navigator;

    public final B2.n_2 actions;

    public final String title;

    public final List items;

    public final List extras;

    public final Function1 onDismiss;

    public final int flags;

    public ContentLambda(H3.g_2 uiState,
            UrlProvider navigator,
            B2.n_2 actions,
            String title,
            List items,
            List extras,
            Function1 onDismiss,
            int flags) {
        this.uiState = uiState;
        this.navigator = navigator;
        this.actions = actions;
        this.title = title;
        this.items = items;
        this.extras = extras;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d0.m_2 composer = (d0.m_2) p1;
        ((Integer) p2).intValue();
        // flags | 1 sets bit 0 of the stored flags before d0.T0_2.a receives them. For example,
        // stored 0x10 becomes 0x11, while a value that already has bit 0 set is unchanged.
        app.contract.sendletter.EmailComposeScreens.UsersSelectionSheet(uiState, navigator, actions, title, items, extras, onDismiss, composer, d0.T0_2.a(flags | 1));
        return Unit.INSTANCE;
    }
}
