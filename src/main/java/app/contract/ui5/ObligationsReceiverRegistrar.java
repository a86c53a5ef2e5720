/*
 * Registers a broadcast receiver with an ObligationsFilterActivity for the given intent filter,
 * using the three-argument registerReceiver overload that takes a flags value.
 */
package app.contract.ui5;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.zoho.contract.contractactivity.activity.ObligationsFilterActivity;

public final class ObligationsReceiverRegistrar {
    public static void register(ObligationsFilterActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // 4: register the receiver as not exported
        activity.registerReceiver(receiver, filter, 4);
    }
}
