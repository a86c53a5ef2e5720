/*
 * Click callback that forwards a negotiation cycle's download URL and cycle number to the supplied
 * two-argument handler.
 */
package app.contract.ui2;

import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadCycleAction implements Function0 {
    public final NegotiationCycle cycle;
    public final Function2 onDownload;

    public DownloadCycleAction(NegotiationCycle negotiationCycle, Function2 function2) {
        this.cycle = negotiationCycle;
        this.onDownload = function2;
    }

    @Override
    public final Object invoke() {
        NegotiationCycle negotiationCycle = this.cycle;
        String downloadUrl = negotiationCycle.getDownloadUrl();
        // Cycles without a URL are skipped, so the handler never receives a null URL and nothing
        // happens for them.
        if (downloadUrl != null) {
            this.onDownload.invoke(downloadUrl, negotiationCycle.getCycleNumber());
        }
        return Unit.INSTANCE;
    }
}
