/*
 * On spinner selection, stores the chosen signer's id in the AmendmentRevisionFragment's
 * contractName. It then asks the revision view model to fetch revisions for contractId and that
 * value. Clearing the selection does nothing.
 */
package app.contract.ui2;

import android.view.View;
import android.widget.AdapterView;

public final class CycleSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AmendmentRevisionFragment fragment;

    public CycleSpinnerListener(AmendmentRevisionFragment amendmentRevisionFragment) {
        this.fragment = amendmentRevisionFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        AmendmentRevisionFragment amendmentRevisionFragment = this.fragment;
        // There is no initial-load guard here, so any selection callback, including one fired
        // during setup, starts a fetch.
        amendmentRevisionFragment.contractName = amendmentRevisionFragment.signers.get(i).getId();
        amendmentRevisionFragment.getRevisionViewModel().fetchRevisions(amendmentRevisionFragment.contractId, amendmentRevisionFragment.contractName);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
