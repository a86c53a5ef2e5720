package app.contract.notification;

import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail;

import kotlin.jvm.functions.Function1;

public final class NotificationIdMapper implements Function1 {

    	public final E2.d_2 notificationLookup;

    /** Creates a notification id mapper using the active notification list. */
    public NotificationIdMapper(E2.d_2 controller) {
        this.notificationLookup = controller;
    }

    // Returns the notification's id, or the index itself when no item is available there.
    @Override
    public final Object invoke(Object obj) {
        Integer index = (Integer) obj;
        NotificationDetail detail = (NotificationDetail) this.notificationLookup.b(index);
        // For index 3 with an item whose id is 42, this returns Long 42. With no item it returns
        // Integer 3, which never equals Long 3, so fallback keys cannot collide with id keys.
        return (detail == null) ? (Object) index : (Object) Long.valueOf(detail.getId());
    }
}
