/*
 * Callback that marks a counterparty user as active. It takes the organization API name from the
 * user's CounterParty and the email from the user, then submits both with a JSON body through the
 * screen's view model.
 */
package app.counterparties;

import com.zoho.common.model.counterpartycontaactdetails.CounterParty;
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser;

import com.google.gson.JsonObject;

import app.counterparty.CounterPartyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterPartyStatusAction implements Function0<Unit> {
    public final Counterpartyuser counterparty;
    public final FeaturePlanFragment host;

    public CounterPartyStatusAction(Counterpartyuser status, FeaturePlanFragment screen) {
        this.counterparty = status;
        this.host = screen;
    }

    @Override
    public final Unit invoke() {
        Counterpartyuser status = counterparty;
        FeaturePlanFragment screen = host;
        // The body is the same for every call, {"status":"active"}; no other status is sent from
        // here.
        JsonObject body = new JsonObject();
        body.addProperty("status", "active");
        CounterParty party = status.getCounterParty();
        // Party, organization, email and view model must all be non-null. If any is missing, the
        // update is silently skipped and Unit is still returned.
        if (party != null) {
            String organization = party.getOrganizationApiName();
            if (organization != null) {
                String email = status.getEmailId();
                if (email != null) {
                    CounterPartyViewModel vm = screen.getViewModel();
                    if (vm != null) {
                        vm.submitStatusUpdate(organization, email, body);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
