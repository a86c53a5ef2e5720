/*
 * Flag-free form of the signer hand-off. It builds the same AddOrEditSigners intent as
 * AddSignersLaunchListener, launches it through attachmentLauncher and clears the dialog flags.
 * SignerDialogListener passes an instance to MissingUsersFragment, which runs it through onAdd.
 */
package app.contract.detail2;

import android.content.Intent;

import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners;

import app.contract.viewmodel.ContractViewModel2;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddSignersRunnable implements Function0<Unit> {
    public final ContractDetailActivity activity;
    public final ContractViewModel2 viewModel;

    public AddSignersRunnable(ContractViewModel2 viewModel, ContractDetailActivity activity) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // Create an intent to start the AddOrEditSigners activity
        Intent intent = new Intent(activity, AddOrEditSigners.class);
        // Local alias only; every identifier read below goes through this same injected view
        // model.
        ContractViewModel2 viewModel2 = viewModel;

        // Pass the counterparty API name to the intent for identification
        intent.putExtra("COUNTERPARTY API NAME", viewModel2.getCounterpartyApiName());
        intent.putExtra("CONTRACT API NAME", viewModel2.getContractId());
        intent.putExtra("AMENDMENT ID", viewModel2.getAmendmentId());
        // SIGN BY comes from the activity's own view model, not the injected one, and is cast so
        // the Serializable overload is chosen.
        intent.putExtra("SIGN BY", (Serializable) activity.getViewModel().getSignerCountFlow().getValue());
        activity.attachmentLauncher.launch(intent);
        viewModel2.clearDialogFlags();
        return Unit.INSTANCE;
    }

    /** The missing-signers sheet's add action (MissingUsersFragment) runs the hand-off. */
    public void onAdd() {
        // onAdd and invoke share one path, so both callers produce an identical intent and the
        // same flag reset.
        invoke();
    }
}
