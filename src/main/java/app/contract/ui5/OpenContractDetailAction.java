/*
 * Opens ContractDetailActivity for the first contract held in contractsState, passing its
 * identifiers, owner, counterparty, first amendment and a readable status label as intent extras.
 * The state value must be a List of Contract with at least one element, and that contract must
 * have at least one amendment, or the get(0) calls throw.
 */
package app.contract.ui5;

import android.content.Context;
import android.content.Intent;

import com.zoho.contract.activity.ContractDetailActivity;
import com.zoho.contract.model.contractdetail.Amendment;
import com.zoho.contract.model.contractdetail.Contract;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenContractDetailAction implements Function0 {
    public final Context context;
    public final d0.u0_2 contractsState;

    public OpenContractDetailAction(Context context, d0.u0_2 contractsState) {
        this.context = context;
        this.contractsState = contractsState;
    }

    @Override
    public final Object invoke() {
        int systemStatus = ((Contract) ((List) this.contractsState.getValue()).get(0)).getSystemStatus();
        // Codes 0 to 6 and 8 to 10 map to fixed labels, for example 3 gives "Termination
        // initiated"; any other code, such as 7, takes its label from
        // ActivityDetailKt.getCurrentStageName.
        String currentStageName = systemStatus != 0 ? systemStatus != 1 ? systemStatus != 2 ? systemStatus != 3 ? systemStatus != 4 ? systemStatus != 5 ? systemStatus != 6 ? systemStatus != 8 ? systemStatus != 9 ? systemStatus != 10 ? ActivityDetailKt.getCurrentStageName((Contract) ((List) this.contractsState.getValue()).get(0)) : "expired" : "terminated" : "cancelled" : "default" : "archieved" : "de-activated" : "Termination initiated" : "pending" : "active" : "deleted";
        // CURRENT STATUS carries the raw status code while CONTRACT STATUS carries the label
        // chosen above; CONTRACT TYPE and AMENDMENT TYPE both carry the first amendment's getType
        // value, and the stage extras come from that same amendment.
        this.context.startActivity(new Intent(this.context, (Class<?>) ContractDetailActivity.class).putExtra("CONTRACT API NAME", ((Contract) ((List) this.contractsState.getValue()).get(0)).getApiName()).putExtra("AMENDMENT ID", ((Amendment) ((Contract) ((List) this.contractsState.getValue()).get(0)).getAmendments().get(0)).getId()).putExtra("CURRENT STATUS", ((Contract) ((List) this.contractsState.getValue()).get(0)).getSystemStatus()).putExtra("CONTRACT NAME", ((Contract) ((List) this.contractsState.getValue()).get(0)).getName()).putExtra("CONTRACT TYPE", ((Amendment) ((Contract) ((List) this.contractsState.getValue()).get(0)).getAmendments().get(0)).getType()).putExtra("COUNTERPARTY TYPE", ((Contract) ((List) this.contractsState.getValue()).get(0)).getCounterParty().getOrganizationApiName()).putExtra("owner email", ((Contract) ((List) this.contractsState.getValue()).get(0)).getOwner().getEmailId()).putExtra("owner user id", ((Contract) ((List) this.contractsState.getValue()).get(0)).getOwner().getId()).putExtra("CONTRACT STATUS", currentStageName).putExtra("AMENDMENT TYPE", ((Amendment) ((Contract) ((List) this.contractsState.getValue()).get(0)).getAmendments().get(0)).getType()).putExtra("AMENDMENT STAGE", ((Amendment) ((Contract) ((List) this.contractsState.getValue()).get(0)).getAmendments().get(0)).getStage().getApiName()).putExtra("AMENDMENT STAGE ANEM", ((Amendment) ((Contract) ((List) this.contractsState.getValue()).get(0)).getAmendments().get(0)).getStage().getName()));
        return Unit.INSTANCE;
    }
}
