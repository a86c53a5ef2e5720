package app.contacts.activity;

import android.content.DialogInterface;

import app.counterparty.CounterPartyViewModel;
import app.counterparty.DeleteCounterpartyAction;

import androidx.lifecycle.I_2;
import androidx.lifecycle.ViewModelKt;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;

/**
 * Delete button: starts the counterparty delete and closes the screen once the result arrives.
 */
public final class CounterpartyDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final CounterpartyDetailActivity activity;

    public CounterpartyDeleteConfirmListener(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CounterpartyDetailActivity counterpartyDetailActivity = this.activity;
        CounterPartyViewModel viewModel = counterpartyDetailActivity.getViewModel();
        String str = counterpartyDetailActivity.counterPartyApiName;
        // Loading status is set before the delete is launched.
        viewModel.loadingStatus.k("Loading");
        // Launched in the view model scope, so the delete is not tied to this dialog or the click.
        Lc.g_2.c(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteCounterpartyAction(viewModel, str, null), 3);
        // Finish the screen once the update result arrives.
        I_2 isUpdated = counterpartyDetailActivity.getViewModel().isUpdated;
        ResultFinishListener resultFinishListener = new ResultFinishListener(counterpartyDetailActivity);
        isUpdated.e(counterpartyDetailActivity, new CounterpartyDetailActivity.ObserverAdapter(resultFinishListener));
    }
}
