/*
 * Opens ContractDetailActivity for the first Contract in contractState. The numeric system status
 * is mapped to a label. Contract, owner, counterparty and first-amendment fields then go into
 * Intent extras, and the activity is started from the stored context. Every field is fetched by
 * reading contractState again, so all reads assume the held list does not change during the call.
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

public final class ContractDetailNavigator implements Function0 {
    public final Context context;
    public final d0.u0_2 contractState;

    public ContractDetailNavigator(Context context, d0.u0_2 contractState) {
        this.context = context;
        this.contractState = contractState;
    }

    @Override
    public final Object invoke() {
        String status;
        d0.J1_2 contractState = this.contractState;
        // An empty state list already fails at this get(0), so no Intent is built. Labels cover
        // statuses 0 to 10; 7 and any value outside that range fall to the default, which asks
        // getCurrentStageName. For example, 5 gives "archieved" but 12 gives the stage name.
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
        Intent intent = new Intent(context, ContractDetailActivity.class)
                .putExtra("CONTRACT API NAME", ((Contract) ((List) contractState.getValue()).get(0)).getApiName());
        // Each amendment extra uses the first amendment. An empty amendments list throws here, and
        // a null stage throws at the AMENDMENT STAGE lines.
        intent = intent.putExtra("AMENDMENT ID", ((Amendment) ((Contract) ((List) contractState.getValue()).get(0)).getAmendments().get(0)).getId());
        // CURRENT STATUS carries the raw integer status, while CONTRACT STATUS below carries the
        // derived label.
        intent = intent.putExtra("CURRENT STATUS", ((Contract) ((List) contractState.getValue()).get(0)).getSystemStatus());
        intent = intent.putExtra("CONTRACT NAME", ((Contract) ((List) contractState.getValue()).get(0)).getName());
        intent = intent.putExtra("CONTRACT TYPE", ((Amendment) ((Contract) ((List) contractState.getValue()).get(0)).getAmendments().get(0)).getType());
        intent = intent.putExtra("COUNTERPARTY TYPE", ((Contract) ((List) contractState.getValue()).get(0)).getCounterParty().getOrganizationApiName());
        intent = intent.putExtra("owner email", ((Contract) ((List) contractState.getValue()).get(0)).getOwner().getEmailId());
        intent = intent.putExtra("owner user id", ((Contract) ((List) contractState.getValue()).get(0)).getOwner().getId());
        intent = intent.putExtra("CONTRACT STATUS", status);
        intent = intent.putExtra("AMENDMENT TYPE", ((Amendment) ((Contract) ((List) contractState.getValue()).get(0)).getAmendments().get(0)).getType());
        intent = intent.putExtra("AMENDMENT STAGE", ((Amendment) ((Contract) ((List) contractState.getValue()).get(0)).getAmendments().get(0)).getStage().getApiName());
        intent = intent.putExtra("AMENDMENT STAGE ANEM", ((Amendment) ((Contract) ((List) contractState.getValue()).get(0)).getAmendments().get(0)).getStage().getName());

        // Extras are matched by exact key string, including case and spaces, so any reader must
        // use these spellings.
        context.startActivity(intent);

        return Unit.INSTANCE;
    }
}
