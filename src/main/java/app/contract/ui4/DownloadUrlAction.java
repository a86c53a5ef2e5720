/*
 * Deferred action that passes a grouped-signers response's download URL and cycle number to the
 * onLoaded callback.
 */
package app.contract.ui4;

import com.zoho.contract.model.signactivitycycle.GroupedSignersResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadUrlAction implements Function0 {
    public final GroupedSignersResponse response;
    public final Function2 onLoaded;

    public DownloadUrlAction(GroupedSignersResponse response, Function2 onLoaded) {
        this.response = response;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke() {
        // The action does nothing when the response or its download URL is null. The cycle number
        // is an Integer passed without a null check, so onLoaded must accept null there.
        if (this.response != null) {
            String downloadUrl = this.response.getDownLoadUrl();
            if (downloadUrl != null) {
                Integer cycleNumber = this.response.getCycleNumber();
                this.onLoaded.invoke(downloadUrl, cycleNumber);
            }
        }
        return Unit.INSTANCE;
    }
}
