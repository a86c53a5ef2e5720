/*
 * Opens AddOrEditSigners on click with the same Intent keys as AddSignersClickListener, but the
 * amendment id is fixed at construction. Exactly one mode flag is set true: the resend flag when
 * ContractStatuses.isSignPending accepts the selected status, otherwise the update flag. The other
 * flag's key is left out of the Intent rather than sent as false.
 */
package app.contract.ui2;

import android.content.Intent;
import android.view.View;

import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import contract.status.ContractStatuses;

import java.io.Serializable;

public final class EditSignersClickListener implements View.OnClickListener {
    public final SignatureFragment fragment;
    public final String amendmentId;

    public EditSignersClickListener(SignatureFragment signatureFragment, String str) {
        this.fragment = signatureFragment;
        this.amendmentId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignatureFragment signatureFragment = this.fragment;
        Intent intent = new Intent(signatureFragment.requireActivity(), AddOrEditSigners.class);
        intent.putExtra("COUNTERPARTY API NAME", signatureFragment.getSpinnerContractId());
        intent.putExtra("CONTRACT API NAME", signatureFragment.getContractId());
        // Uses the id fixed at construction. AddSignersClickListener instead reads the amendment
        // id from the fragment at click time.
        intent.putExtra("AMENDMENT ID", this.amendmentId);
        intent.putExtra("CONTRACT STATUS", signatureFragment.getSelectedId());
        intent.putExtra("SIGN BY", (Serializable) signatureFragment.getSignatureViewModel().getSelectedIndex().getValue());
        // getSelectedId is read again here, so the mode follows the status at click time, which is
        // the same value sent under CONTRACT STATUS.
        if (ContractStatuses.isSignPending(signatureFragment.getSelectedId())) {
            intent.putExtra("IS RESEND SIGN OPTION", true);
        } else {
            intent.putExtra("IS UPDATE SIGNERS", true);
        }
        signatureFragment.getActivityLauncher().launch(intent);
    }
}
