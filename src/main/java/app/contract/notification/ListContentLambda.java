/*
 * Wraps one call to the fragment's renderBoldText as a two-argument function, holding the title
 * and list captured at construction. On invoke, these are forwarded with the cast first argument
 * and with changedFlags after its lowest bit is set, and the unboxed second argument is discarded.
 */
package app.contract.notification;

import d0.T0_2;
import d0.m_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {

    	public final  NotificationDetailFragment owner;

    	public final String title;

    	public final List items;

    	public final int changedFlags;

    /** Creates a composable lambda for one notification row. */
    	public ListContentLambda(NotificationDetailFragment owner, String title, List messages, int changedFlags) {
        this.owner = owner;

        this.title = title;
        this.items = messages;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        int flags = T0_2.a(this.changedFlags | 1);
        this.owner.renderBoldText(this.title, this.items, composer, flags);
        return Unit.INSTANCE;
    }
}
