/*
 * On click, calls g() on the ContractCountFragment, then passes FALSE to k on isSaving of the
 * CounterPartyViewModel returned by its viewModel.getValue().
 */
package app.contract.ui3;

import android.view.View;

import app.counterparty.CounterPartyViewModel;

public final class FilterResetClickListener implements View.OnClickListener {
    public final ContractCountFragment fragment;

    public FilterResetClickListener(ContractCountFragment contractCountFragment) {
        this.fragment = contractCountFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.g();
        ((CounterPartyViewModel) this.fragment.viewModel.getValue()).isSaving.k(Boolean.FALSE);
    }
}
