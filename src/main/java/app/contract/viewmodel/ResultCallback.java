package app.contract.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Lambda for String result handler
public final class ResultCallback implements Function2<String, String, Unit> {
    public final ContractViewModel2 viewModel;

    public ResultCallback(ContractViewModel2 vm) {
        this.viewModel = vm;
    }

    /**
     * second is unused; title is passed on unchanged, null or empty included.
     */
    @Override
    public Unit invoke(String title, String second) {
        ContractViewModel2 vm = this.viewModel;
        vm.getTitleText().setValue(title);
        vm.getEmailSentFlag().postValue(Boolean.FALSE);
        vm.getNegotiateVisible().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
