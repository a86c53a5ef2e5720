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
     * second is the server's message; title is passed on unchanged, null or empty included.
     */
    @Override
    public Unit invoke(String title, String second) {
        ContractViewModel2 vm = this.viewModel;
        // A send refused for want of signers names who is missing: the missing-signers prompt shows instead.
        if (second != null && second.contains("users are missing")) {
            vm.getMissingSigners().setValue(new kotlin.Pair<>(true, second));
            return Unit.INSTANCE;
        }
        vm.getTitleText().setValue(title);
        vm.getEmailSentFlag().postValue(Boolean.FALSE);
        vm.getNegotiateVisible().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
