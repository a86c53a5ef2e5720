/*
 * Static helper that registers a receiver on the given activity through the registerReceiver
 * overload with an int flags argument, always passing 4.
 */
package app.contract.ui5;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.zoho.contract.contractactivity.activity.ApprovalsFilterActivity;

public final class ReceiverRegistrar {
    public static void registerApprovalsReceiver(ApprovalsFilterActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, 4);
    }
}
