/*
 * Reacts to a Boolean access-denied signal. On true it finishes the contract detail screen, sends
 * a local ACCESS DENIED RECEIVER broadcast carrying isTrue, and resets the view model's
 * accessDenied value to false. On false it does nothing.
 */
package app.contract.detail2;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.contract.activity.ContractDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Listener for managing access denial UI updates
public final class AccessDeniedBroadcastListener implements Function1<Boolean, Unit> {
    public final ContractDetailActivity activity;

    public AccessDeniedBroadcastListener(ContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean flag) {
        if (!flag) {
            return Unit.INSTANCE;
        } else {
            Intent intent = new Intent("ACCESS DENIED RECEIVER");
            intent.putExtra("isTrue", true);
            activity.finish();
            // finish() only asks for the activity to close, so the activity can still serve as the
            // broadcast context on this line.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            activity.getViewModel().accessDenied.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
}
