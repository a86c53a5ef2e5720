/*
 * Confirm-button handler for a dialog that holds a checkbox. It saves the checkbox state under
 * isChecked in the delegate alert preferences, switches signatureEnabled on and closes the dialog.
 */
package app.contract.detail2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.zoho.contract.activity.ContractDetailActivity;

import app.contract.viewmodel.ContractViewModel2;
import app.resources.SharedPrefsUtils;

// Listener for managing alert dialog actions
public final class ContractCheckDialogListener implements View.OnClickListener {
    public final ContractDetailActivity activity;
    public final CheckBox checkBox;
    public final AlertDialog dialog;

    public ContractCheckDialogListener(ContractDetailActivity activity, CheckBox checkBox, AlertDialog dialog) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ContractViewModel2 viewModel = activity.getViewModel();
        boolean isChecked = checkBox.isChecked();
        // The state is written whether checked or not, so unticking overwrites an earlier true.
        SharedPrefsUtils.putPref(viewModel.getAppDataModule().getDelegateAlertDialogPrefs(), "isChecked", isChecked);
        // signatureEnabled becomes true on every click, whatever the checkbox state.
        activity.getViewModel().signatureEnabled.setValue(Boolean.TRUE);
        dialog.dismiss();
    }
}
