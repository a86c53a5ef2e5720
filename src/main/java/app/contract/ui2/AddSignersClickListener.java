/*
 * Opens the AddOrEditSigners screen on click. It fills an Intent with values read from the
 * SignatureFragment under fixed string keys, then launches it through the fragment's activity
 * launcher. Every value, including recipientId, is read at click time, so the Intent reflects the
 * fragment's current state.
 */
package app.contract.ui2;

import android.content.Intent;
import android.view.View;

import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import java.io.Serializable;

public final class AddSignersClickListener implements View.OnClickListener {
    public final SignatureFragment fragment;

    public AddSignersClickListener(SignatureFragment signatureFragment) {
        this.fragment = signatureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignatureFragment signatureFragment = this.fragment;
        Intent intent = new Intent(signatureFragment.requireActivity(), AddOrEditSigners.class);
        intent.putExtra("COUNTERPARTY API NAME", signatureFragment.getSpinnerContractId());
        intent.putExtra("CONTRACT API NAME", signatureFragment.getContractId());
        // The amendment id is read when the click happens, not fixed at construction.
        intent.putExtra("AMENDMENT ID", signatureFragment.recipientId);
        intent.putExtra("CONTRACT STATUS", signatureFragment.getSelectedId());
        // The cast selects the Serializable overload of putExtra; a selected value that is not
        // Serializable throws ClassCastException here.
        intent.putExtra("SIGN BY", (Serializable) signatureFragment.getSignatureViewModel().getSelectedIndex().getValue());
        // Both mode flags are sent false; EditSignersClickListener sets one of them true instead.
        intent.putExtra("IS RESEND SIGN OPTION", false);
        intent.putExtra("IS UPDATE SIGNERS", false);
        signatureFragment.getActivityLauncher().launch(intent);
    }
}
