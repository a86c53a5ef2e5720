/*
 * Update form of the signer hand-off. On a true signal it opens AddOrEditSigners with the same
 * counterparty, contract, amendment and signer-count extras as AddSignersLaunchListener, plus IS
 * UPDATE SIGNERS set to true. It then clears the dialog flags. A false signal does nothing.
 */
package app.contract.detail2;

import android.content.Intent;

import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import app.contract.viewmodel.ContractViewModel2;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateSignersLaunchListener implements Function1<Boolean, Unit> {
    public final ContractDetailActivity activity;
    public final ContractViewModel2 viewModel;

    public UpdateSignersLaunchListener(ContractViewModel2 viewModel, ContractDetailActivity activity) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Boolean flag) {
        if (!flag) {
            return Unit.INSTANCE;
        } else {
            Intent intent = new Intent(activity, AddOrEditSigners.class);
            intent.putExtra("COUNTERPARTY API NAME", viewModel.getCounterpartyApiName());
            intent.putExtra("CONTRACT API NAME", viewModel.getContractId());
            intent.putExtra("AMENDMENT ID", viewModel.getAmendmentId());
            // The signer count comes from the activity's own view model, and the cast selects the
            // Serializable overload of putExtra.
            intent.putExtra("SIGN BY", (Serializable) activity.getViewModel().getSignerCountFlow().getValue());
            // This is the only extra that differs from the add flow, and it is what lets the
            // editor tell an update from an add.
            intent.putExtra("IS UPDATE SIGNERS", true);
            activity.attachmentLauncher.launch(intent);
            // The flags are cleared after the launch and only on the true path.
            viewModel.clearDialogFlags();
            return Unit.INSTANCE;
        }
    }
}
