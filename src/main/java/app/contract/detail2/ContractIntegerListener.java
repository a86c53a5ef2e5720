/*
 * Passes each received Integer straight to setContractTypeCode on the detail activity, with no
 * conversion or null check.
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContractIntegerListener implements Function1<Integer, Unit> {
    public final ContractDetailActivity activity;

    public ContractIntegerListener(ContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer integer) {
        activity.setContractTypeCode(integer);
        return Unit.INSTANCE;
    }
}
