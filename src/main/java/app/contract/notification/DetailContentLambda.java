/*
 * Wraps one call to the fragment's showNotificationItem as a two-argument function, holding the
 * detail and change callback captured at construction. On invoke, the first argument is cast and
 * forwarded, and the second is unboxed and then discarded.
 */
package app.contract.notification;

import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail;

import d0.T0_2;
import d0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailContentLambda implements Function2 {

    	public final  NotificationDetailFragment owner;

    	public final NotificationDetail detail;

    	public final Function1 onChanged;

    	public final int changedFlags;

    /** Creates a composable lambda for a single notification item. */
    	public DetailContentLambda(NotificationDetailFragment owner, NotificationDetail item, Function1 onChanged, int changedFlags) {
        this.owner = owner;

        this.detail = item;
        this.onChanged = onChanged;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit before calling T0_2.a. For example, changedFlags 4 becomes 5, while
        // 5 stays 5.
        int flags = T0_2.a(this.changedFlags | 1);
        this.owner.showNotificationItem(this.detail, this.onChanged, composer, flags);
        return Unit.INSTANCE;
    }
}
