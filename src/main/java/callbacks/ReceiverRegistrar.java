package callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers a screen's broadcast receiver for the app's own broadcasts ("AppLoggedOut",
 * "ScreenRedirection").
 */
public final class ReceiverRegistrar {
    public static void registerReceiverGlobal(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Same flags overload and value as the filter screens' registrars.
        context.registerReceiver(receiver, filter, 4);
    }
}
