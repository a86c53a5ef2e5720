/*
 * No-argument action that passes a cycle item's download URL and cycle number to onDownload. It
 * does nothing when the URL is null.
 */
package app.contract.ui;

import com.zoho.contract.model.previousapprovaldata.CycleItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadCallbackAction implements Function0 {
    public final CycleItem cycleItem;
    public final Function2 onDownload;

    public DownloadCallbackAction(CycleItem cycleItem, Function2 onDownload) {
        this.cycleItem = cycleItem;
        this.onDownload = onDownload;
    }

    @Override
    public final Object invoke() {
        CycleItem cycleItem2 = this.cycleItem;
        String downloadUrl = cycleItem2.getDownloadUrl();
        if (downloadUrl != null) {
            // Only the URL controls whether the call happens; the cycle number is passed through
            // unchecked and may be null.
            Integer cycleNumber = cycleItem2.getCycleNumber();
            this.onDownload.invoke(downloadUrl, cycleNumber);
        }
        return Unit.INSTANCE;
    }
}
