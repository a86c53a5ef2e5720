/*
 * Builds an AddOrEditSigners intent from two view models. The injected one supplies the
 * counterparty, contract and amendment identifiers, and the activity's own view model supplies the
 * current signer count. The intent is launched for a result through attachmentLauncher.
 */
package app.contract.detail2;

import android.content.Intent;

import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import app.contract.viewmodel.ContractViewModel2;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Opens the signer editor when the flag is set
public final class AddSignersLaunchListener implements Function1<Boolean, Unit> {
    public final ContractDetailActivity activity;
    public final ContractViewModel2 viewModel;

    public AddSignersLaunchListener(ContractViewModel2 viewModel, ContractDetailActivity activity) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Boolean value) {
        // A false signal returns before any intent is built and leaves the dialog flags untouched.
        if (!value) {
            return Unit.INSTANCE;
        } else {
            Intent intent = new Intent(activity, AddOrEditSigners.class);

            intent.putExtra("COUNTERPARTY API NAME", viewModel.getCounterpartyApiName());
            intent.putExtra("CONTRACT API NAME", viewModel.getContractId());
            intent.putExtra("AMENDMENT ID", viewModel.getAmendmentId());
            // The cast makes putExtra take its Serializable overload; a null flow value is stored
            // as a null extra.
            intent.putExtra("SIGN BY", (Serializable) activity.getViewModel().getSignerCountFlow().getValue());
            activity.attachmentLauncher.launch(intent);
            // Dialog flags are cleared only on the true path, after the editor has been launched.
            viewModel.clearDialogFlags();
            return Unit.INSTANCE;
        }
    }
}
