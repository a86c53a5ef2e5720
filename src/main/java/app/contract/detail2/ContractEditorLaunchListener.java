/*
 * When the Boolean signal is true, opens ZSSDKEditorActivity for the view model's current
 * requestId. The request is marked as new and already created, with widgets shown, and the resend
 * flag is then set back to false.
 */
package app.contract.detail2;

import android.content.Intent;

import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Opens the sign editor for the created request when the flag is set
public final class ContractEditorLaunchListener implements Function1<Boolean, Unit> {
    public final ContractDetailActivity activity;

    public ContractEditorLaunchListener(ContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean flag) {
        if (!flag) {
            return Unit.INSTANCE;
        } else {
            // requestId is read when the signal arrives, not when the listener is constructed.
            String requestId = activity.getViewModel().requestId;
            Intent intent = new Intent(activity, ZSSDKEditorActivity.class);
            intent.putExtra("request_id", requestId);
            intent.putExtra("isNewRequest", true);
            intent.putExtra("isRequestCreated", true);
            intent.putExtra("show_widgets", true);
            // The editor is launched through documentLauncher, and its result returns to the
            // activity's callback for that launcher.
            activity.documentLauncher.launch(intent);
            // Only the true path resets the flag; a false signal returns before anything is
            // launched.
            activity.getViewModel().getResendFlag2().setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
}
