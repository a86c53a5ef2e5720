/*
 * A no-argument function that starts the fragment's MarkReadAndOpenLinkAction for one notification
 * through Lc.g_2.c. It uses the value obtained from D_2.a(owner). Every captured field is handed
 * to the action unchanged, and the task itself keeps no result.
 */
package app.contract.notification;

import android.content.Context;

import androidx.lifecycle.D_2;

import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationLoadTask implements Function0 {

    	public final  NotificationDetailFragment owner;

    	public final NotificationDetail detail;

    	public final List notifications;

    	public final Function1 onResult;

    	public final Context context;

    	public final d0.u0_2 scope;

    /** Creates a task that launches the fragment's action for the given notification. */
    	public NotificationLoadTask(NotificationDetailFragment owner, NotificationDetail notification, List notifications, Function1 onResult, Context context, d0.u0_2 scope) {
        this.owner = owner;

        this.detail = notification;
        this.notifications = notifications;
        this.onResult = onResult;
        this.context = context;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new action, so two invokes start two actions for the same
        // notification and list.
        Lc.g_2.c(D_2.a(this.owner), null, null, new NotificationDetailFragment.MarkReadAndOpenLinkAction(this.detail, this.owner, this.notifications, this.onResult, this.context, this.scope, null), 3);
        return Unit.INSTANCE;
    }
}
