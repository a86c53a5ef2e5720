/*
 * For each received flag, registers a new observer on the amendment type LiveData, tied to the
 * activity's lifecycle. The observer passes the flag and 0 into a ContractDetailObserver.
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Starts observing the amendment type with the received flag
public final class ContractDetailLiveDataListener implements Function1<Boolean, Unit> {
    public final ContractDetailActivity activity;

    public ContractDetailLiveDataListener(ContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean flag) {
        ContractDetailActivity detailActivity = activity;
        androidx.lifecycle.LiveData amendmentTypeLive = detailActivity.getViewModel().getAmendmentTypeLive();
        ContractDetailObserver detailObserver = new ContractDetailObserver(detailActivity, flag, 0);
        // Each call adds one more observer. All of them stay attached until the activity's
        // lifecycle is destroyed.
        amendmentTypeLive.observe(detailActivity, new ContractDetailActivity.FunctionObserver(detailObserver));
        return Unit.INSTANCE;
    }
}
