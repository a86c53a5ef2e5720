package app.counterparties;

import android.content.DialogInterface;

import app.counterparty.CounterPartyViewModel;
import app.counterparty.DeleteCounterpartyAction;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.m0_2;

public final class LoadingDialogClickListener implements DialogInterface.OnClickListener {
    public final PlanFragment screen;

    public LoadingDialogClickListener(PlanFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlanFragment fragment = this.screen;
        CounterPartyViewModel viewModel = fragment.getViewModel();
        // The search text is read before launch, so later edits don't change which counterparty is
        // deleted.
        String email = fragment.getViewModel().searchText.d();
        // The status is set to "Loading" before the delete coroutine is launched, so observers see
        // it first.
        viewModel.loadingStatus.k("Loading");
        CoroutineLauncher.launch(m0_2.a(viewModel), null, null, new DeleteCounterpartyAction(viewModel, email, null), 3);
    }
}
