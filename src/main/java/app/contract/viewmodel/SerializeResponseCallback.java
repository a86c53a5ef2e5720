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
     * The response is passed to S6.i_2().j unchanged, with a new S6.i_2 each call; the result goes
     * straight to mediator.
     */
    @Override
    public Unit invoke(NegotiatorCycleResponse response) {
        ContractViewModel vm = this.viewModel;
        String serialized = new S6.i_2().j(response);
        vm.mediator.k(serialized);
        return Unit.INSTANCE;
    }
}
