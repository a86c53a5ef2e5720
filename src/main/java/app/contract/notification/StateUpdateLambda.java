/*
 * Wraps one call to the fragment's showEmptyStateContent as a two-argument function. On invoke,
 * the unboxed second argument is discarded, and the flags are passed ahead of the cast first
 * argument.
 */
package app.contract.notification;

import d0.T0_2;
import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateLambda implements Function2 {

    	public final  NotificationDetailFragment owner;

    	public final int changedFlags;

    /** Creates a composable lambda for the empty state renderer. */
    	public StateUpdateLambda(NotificationDetailFragment owner, int changedFlags) {
        this.owner = owner;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // For changedFlags 2, the value given to T0_2.a is 3.
        int flags = T0_2.a(this.changedFlags | 1);
        this.owner.showEmptyStateContent(flags, composer);
        return Unit.INSTANCE;
    }
}
