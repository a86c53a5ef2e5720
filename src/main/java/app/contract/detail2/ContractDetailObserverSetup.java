/*
 * For each received flag, attaches a lifecycle-scoped observer to the view model's info text
 * LiveData. Every info text change is then handled by a ContractDetailSignButtonStateUpdater
 * holding that flag.
 */
package app.contract.detail2;

import com.zoho.contract.activity.ContractDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContractDetailObserverSetup implements Function1<Boolean, Unit> {
    public final ContractDetailActivity activity;

    public ContractDetailObserverSetup(ContractDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean flag) {
        // Setup observer for info text changes
        androidx.lifecycle.LiveData infoText = activity.getViewModel().getInfoText();
        // The flag is fixed when this object is built, so a different flag value needs a new
        // observer.
        ContractDetailSignButtonStateUpdater notificationSnackBar = new ContractDetailSignButtonStateUpdater(activity, flag);
        infoText.observe(activity, new ContractDetailActivity.FunctionObserver(notificationSnackBar));
        return Unit.INSTANCE;
    }
}
