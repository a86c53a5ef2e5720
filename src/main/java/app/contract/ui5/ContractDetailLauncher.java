/*
 * Opens ContractDetailActivity for the first Contract held in contractState. It first turns the
 * contract's numeric system status into a label. It then copies identifiers, names, owner details
 * and first-amendment details into Intent extras and starts the activity from the stored context.
 * The state must hold a non-empty list whose first contract has an amendment, a counterparty, an
 * owner and an amendment stage, or the call throws before anything starts.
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

public final class ContractDetailLauncher implements Function0 {
    public final Context context;
    public final d0.u0_2 contractState;

    public ContractDetailLauncher(Context context, d0.u0_2 contractState) {
        this.context = context;
        this.contractState = contractState;
    }

    @Override
    public final Object invoke() {
        String status;
        d0.J1_2 contractState = this.contractState;
        // Statuses 0 to 10 map to fixed labels, except 7, which shares the default branch. For
        // example, 3 gives "Termination initiated", while 7, 11 or -1 all use the contract's
        // current stage name.
        switch (((Contract) ((List) contractState.getValue()).get(0)).getSystemStatus()) {
            case 0:
                status = "deleted";
                break;
            case 1:
                status = "active";
                break;
            case 2:
                status = "pending";
                break;
            case 3:
                status = "Termination initiated";
                break;
            case 4:
                status = "de-activated";
                break;
            case 5:
                status = "archieved";
                break;
            case 6:
                status = "default";
                break;
            case 7:
            default:
                status = ActivityDetailKt.getCurrentStageName((Contract) ((List) contractState.getValue()).get(0));
                break;
            case 8:
                status = "cancelled";
                break;
            case 9:
                status = "terminated";
                break;
            case 10:
                status = "expired";
                break;
        }

        Context context = this.context;
        // The contract is read once here for all extras, while the switch above read the state
        // separately.
        Contract contract = (Contract) ((List) contractState.getValue()).get(0);
        // Extras are looked up by these exact key strings, so a reader must match their case and
        // spacing. CURRENT STATUS carries the raw integer, while CONTRACT STATUS carries the label
        // chosen above.
        Intent intent = new Intent(context, ContractDetailActivity.class)
                .putExtra("CONTRACT API NAME", contract.getApiName())
                .putExtra("AMENDMENT ID", ((Amendment) contract.getAmendments().get(0)).getId())
                .putExtra("CURRENT STATUS", contract.getSystemStatus())
                .putExtra("CONTRACT NAME", contract.getName())
                .putExtra("CONTRACT TYPE", ((Amendment) contract.getAmendments().get(0)).getType())
                .putExtra("COUNTERPARTY TYPE", contract.getCounterParty().getOrganizationApiName())
                .putExtra("owner email", contract.getOwner().getEmailId())
                .putExtra("owner user id", contract.getOwner().getId())
                .putExtra("CONTRACT STATUS", status)
                .putExtra("AMENDMENT TYPE", ((Amendment) contract.getAmendments().get(0)).getType())
                .putExtra("AMENDMENT STAGE", ((Amendment) contract.getAmendments().get(0)).getStage().getApiName())
                .putExtra("AMENDMENT STAGE ANEM", ((Amendment) contract.getAmendments().get(0)).getStage().getName());
        context.startActivity(intent);

        return Unit.INSTANCE;
    }
}
