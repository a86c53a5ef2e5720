package app.contract.ui3;

import android.view.View;

import app.counterparty.CounterPartyViewModel;

/**
 * Clears two view-model flags after dismissing the sheet.
 */
public final class FilterClearClickListener implements View.OnClickListener {
    public final ActionSheetFragment fragment;

    public FilterClearClickListener(ActionSheetFragment actionSheetFragment) {
        this.fragment = actionSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        // dismiss() runs first. Then canEdit and isStatusActive are both set to FALSE.
        this.fragment.dismiss();
        this.fragment.getViewModel().canEdit.setValue(Boolean.FALSE);
        this.fragment.getViewModel().isStatusActive.setValue(Boolean.FALSE);
    }
}
