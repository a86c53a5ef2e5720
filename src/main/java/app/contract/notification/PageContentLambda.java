/*
 * Wraps one call to the fragment's showNotificationList as a two-argument function, holding the
 * controller and change callback from construction. On invoke, the first argument is cast, the
 * second is unboxed and discarded, and changedFlags with its lowest bit set is passed through
 * T0_2.a before the call.
 */
package app.contract.notification;

import d0.T0_2;
import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageContentLambda implements Function2 {

    	public final  NotificationDetailFragment owner;

    	public final E2.d_2 controller;

    	public final Function1 onChanged;

    	public final int changedFlags;

    /** Creates a composable lambda for the notification list renderer. */
    	public PageContentLambda(NotificationDetailFragment owner, E2.d_2 controller, Function1 onChanged, int changedFlags) {
        this.owner = owner;

        this.controller = controller;
        this.onChanged = onChanged;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        int flags = T0_2.a(this.changedFlags | 1);
        this.owner.showNotificationList(this.controller, this.onChanged, composer, flags);
        return Unit.INSTANCE;
    }
}
