/*
 * Wraps one call to the fragment's showNoContentMessage as a two-argument function. It forwards
 * the cast first argument and discards the unboxed second one.
 */
package app.contract.notification;

import d0.T0_2;
import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderContentLambda implements Function2 {

    	public final  NotificationDetailFragment owner;

    	public final int changedFlags;

    /** Creates a composable lambda for the message renderer. */
    	public HeaderContentLambda(NotificationDetailFragment owner, int changedFlags) {
        this.owner = owner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        int flags = T0_2.a(this.changedFlags | 1);
        // Flags come before the composer here, unlike in the item and list renderers.
        this.owner.showNoContentMessage(flags, composer);
        return Unit.INSTANCE;
    }
}
