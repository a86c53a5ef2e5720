/*
 * Dialog button listener that starts deleting a counterparty. It passes "Loading" to the view
 * model's loadingStatus, then launches DeleteCounterpartyAction in the view model's coroutine
 * scope.
 */
package app.counterparties;

import android.content.DialogInterface;

import app.counterparty.CounterPartyViewModel;
import app.counterparty.DeleteCounterpartyAction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

public final class LoadingDialogClickListener implements DialogInterface.OnClickListener {
    public final PlanFragment screen;

    public LoadingDialogClickListener(PlanFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlanFragment fragment = this.screen;
        CounterPartyViewModel viewModel = fragment.getViewModel();
        // The email argument is taken from the view model's searchText at click time, before the
        // coroutine starts.
        String email = fragment.getViewModel().searchText.d();
        viewModel.loadingStatus.k("Loading");
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared, not
        // when the dialog closes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteCounterpartyAction(viewModel, email, null));
    }
}
