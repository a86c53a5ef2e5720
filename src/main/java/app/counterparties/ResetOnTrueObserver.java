/*
 * Observer that, on true, calls the host's updateLoadingState and then sets the view model's
 * isUpdated back to false.
 */
package app.counterparties;

import androidx.lifecycle.MutableLiveData;

import app.counterparty.CounterPartyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetOnTrueObserver implements Function1 {
    public final FeaturePlanFragment host;

    public ResetOnTrueObserver(FeaturePlanFragment host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            FeaturePlanFragment fragment = this.host;
            // The host is updated first, so updateLoadingState runs while isUpdated still holds
            // true.
            fragment.updateLoadingState();
            CounterPartyViewModel viewModel = fragment.getViewModel();
            // Either the view model or isUpdated may be null. In that case the host still updates,
            // but the flag stays as it was.
            if (viewModel != null) {
                MutableLiveData updated = viewModel.isUpdated;
                if (updated != null) {
                    updated.setValue(Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
