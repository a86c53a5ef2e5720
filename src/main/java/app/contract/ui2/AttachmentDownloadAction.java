/*
 * Zero-argument callback that asks a RenewalFragment to download one renewal's attachment. It
 * passes the renewal id, the file extension, the stored file name, the fixed type "attachment" and
 * the module.
 */
package app.contract.ui2;

import com.zoho.contract.model.renewalresponsedata.FileDetail;
import com.zoho.contract.model.renewalresponsedata.Renewal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachmentDownloadAction implements Function0 {
    public final RenewalFragment fragment;
    public final Renewal renewal;
    public final String fileName;
    public final String module;

    public AttachmentDownloadAction(RenewalFragment renewalFragment, Renewal renewal, String fileName, String module) {
        this.fragment = renewalFragment;
        this.renewal = renewal;
        this.fileName = fileName;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        Renewal renewal = this.renewal;
        String id = renewal.getId();
        FileDetail fileDetail = renewal.getFileDetail();
        // A renewal without file details sends a null extension instead of failing, and its id is
        // still read and passed on.
        this.fragment.downloadDocument(id, fileDetail != null ? fileDetail.getExtension() : null, this.fileName, "attachment", this.module);
        return Unit.INSTANCE;
    }
}
