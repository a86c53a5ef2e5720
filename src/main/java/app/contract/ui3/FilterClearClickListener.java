package app.contract.ui3;

import android.view.View;

import app.counterparty.CounterPartyViewModel;

/**
 * Clears two view-model flags after calling g().
 */
public final class FilterClearClickListener implements View.OnClickListener {
    public final ActionSheetFragment fragment;

    public FilterClearClickListener(ActionSheetFragment actionSheetFragment) {
        this.fragment = actionSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        // g() runs first. Then canEdit and isStatusActive are both set to FALSE, each on a fresh
        // getValue().
        this.fragment.g();
        ((CounterPartyViewModel) this.fragment.viewModel.getValue()).canEdit.k(Boolean.FALSE);
        ((CounterPartyViewModel) this.fragment.viewModel.getValue()).isStatusActive.k(Boolean.FALSE);
    }
}
