/*
 * When the Boolean signal is true, opens ExtendSignExpiryActivity with the contract and amendment
 * ids from the injected view model. It launches it through imageLauncher and sets the extend flag
 * back to false. A false signal returns at once.
 */
package app.contract.detail2;

import android.content.Intent;

import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity;

import app.contract.viewmodel.ContractViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExtendExpiryLaunchListener implements Function1<Boolean, Unit> {
    public final ContractDetailActivity activity;
    public final ContractViewModel2 viewModel;

    public ExtendExpiryLaunchListener(ContractViewModel2 viewModel, ContractDetailActivity activity) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Boolean flag) {
        if (!flag) {
            return Unit.INSTANCE;
        } else {
            // viewModel2 is only another name for viewModel, so both id reads come from the same
            // instance.
            ContractViewModel2 viewModel2 = viewModel;
            Intent intent = new Intent(activity, ExtendSignExpiryActivity.class);
            intent.putExtra("CONTRACT API NAME", viewModel.getContractId());
            intent.putExtra("AMENDMENT ID", viewModel2.getAmendmentId());
            activity.imageLauncher.launch(intent);
            // Only the extend flag is reset here, whereas the signer listeners clear every dialog
            // flag.
            viewModel2.getExtendFlag().setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
}
