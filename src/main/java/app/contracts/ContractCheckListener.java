/*
 * Keeps a CheckableSpinnerAdapter's two selection collections in step with a checkbox. Checking
 * adds the contract name and code if they are absent, unchecking removes both, and either way the
 * adapter's listener owner is asked to refresh the contracts list.
 */
package app.contracts;

import android.widget.CompoundButton;

import app.chart.setup.ContractsFragment;

public final class ContractCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final String contractCode;
    public final String contractName;
    public final CheckableSpinnerAdapter state;

    public ContractCheckListener(CheckableSpinnerAdapter checkableSpinnerAdapter, String str, String str2) {
        this.state = checkableSpinnerAdapter;
        this.contractName = str;
        this.contractCode = str2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CheckableSpinnerAdapter checkableSpinnerAdapter = this.state;
        String str = this.contractName;
        String str2 = this.contractCode;
        // The contains checks stop repeated checks from adding duplicates; removing an entry that
        // is absent changes nothing.
        if (z) {
            if (!checkableSpinnerAdapter.selectedItems.contains(str)) {
                checkableSpinnerAdapter.selectedItems.add(str);
            }
            if (!checkableSpinnerAdapter.selectedTitles.contains(str2)) {
                checkableSpinnerAdapter.selectedTitles.add(str2);
            }
        } else {
            checkableSpinnerAdapter.selectedItems.remove(str);
            checkableSpinnerAdapter.selectedTitles.remove(str2);
        }
        ContractsFragment.SelectionListener selectionListener = checkableSpinnerAdapter.listener;
        // When no listener is set, the selections still change but no refresh happens.
        if (selectionListener != null) {
            selectionListener.owner.refreshContractsList();
        }
    }
}
