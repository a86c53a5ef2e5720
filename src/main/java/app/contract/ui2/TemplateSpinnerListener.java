/*
 * On spinner selection, stores the chosen item's id as the SignatureFragment's recipientId and
 * then calls submitSignature. There is no initial-load guard, so every selection callback leads to
 * a submission.
 */
package app.contract.ui2;

import android.view.View;
import android.widget.AdapterView;

public final class TemplateSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SignatureFragment fragment;

    public TemplateSpinnerListener(SignatureFragment signatureFragment) {
        this.fragment = signatureFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        SignatureFragment signatureFragment = this.fragment;
        // AddSignersClickListener reads recipientId at click time, so its amendment id follows the
        // latest selection made here.
        signatureFragment.recipientId = signatureFragment.spinnerItems.get(i).getId();
        signatureFragment.submitSignature();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
