/*
 * Observer that, on true, shows the host's invite dialog and then sets the view model's
 * isLoadingMore to false.
 */
package app.counterparties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.counterparty.CounterPartyViewModel;

import androidx.lifecycle.MutableLiveData;

public final class ResetFlagObserver implements Function1 {
    public final FeaturePlanFragment host;

    public ResetFlagObserver(FeaturePlanFragment host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            FeaturePlanFragment fragment = this.host;
            // The dialog is shown before the flag is reset, so a failure in showInviteDialog
            // leaves isLoadingMore unchanged.
            fragment.showInviteDialog();
            CounterPartyViewModel viewModel = fragment.getViewModel();
            // The view model and isLoadingMore are each null-checked. If either is missing, the
            // dialog is still shown but nothing is reset.
            if (viewModel != null) {
                MutableLiveData updated = viewModel.isLoadingMore;
                if (updated != null) {
                    updated.setValue(Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
