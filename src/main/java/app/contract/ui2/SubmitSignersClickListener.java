/*
 * On click, passes the signers of the SignatureUserListResponse captured at construction to the
 * fragment's activityCallback. If no callback is set, the click does nothing.
 */
package app.contract.ui2;

import android.view.View;

import com.zoho.contract.model.signatureuserlistdata.SignatureUserListResponse;

public final class SubmitSignersClickListener implements View.OnClickListener {
    public final SignatureFragment fragment;
    public final SignatureUserListResponse response;

    public SubmitSignersClickListener(SignatureFragment signatureFragment, SignatureUserListResponse signatureUserListResponse) {
        this.fragment = signatureFragment;
        this.response = signatureUserListResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignatureFragment signatureFragment = this.fragment;
        // Read at click time, so a callback set after this listener was built is still used.
        SignersListener signersListener = signatureFragment.activityCallback;
        if (signersListener != null) {
            signersListener.submitSigners(this.response.getSigners());
        }
    }
}
