package app.contract.viewmodel;

import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Serializes the response to a string and posts it
public final class SerializeResponseCallback implements Function1<NegotiatorCycleResponse, Unit> {
    public final ContractViewModel viewModel;

    public SerializeResponseCallback(ContractViewModel vm) {
        this.viewModel = vm;
    }

    /**
     * The response is passed to Gson.toJson unchanged, with a new Gson each call; the result goes
     * straight to mediator.
     */
    @Override
    public Unit invoke(NegotiatorCycleResponse response) {
        ContractViewModel vm = this.viewModel;
        String serialized = new com.google.gson.Gson().toJson(response);
        vm.getMediator().setValue(serialized);
        return Unit.INSTANCE;
    }
}
