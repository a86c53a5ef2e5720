/*
 * Handles the delete button of the counterparty confirmation dialog. It marks the view model as
 * loading, runs the delete in a coroutine, then waits for the update flag to finish the screen.
 * The counterparty's API name is read once when the click happens and captured by the coroutine.
 */
package app.contacts.activity;

import android.content.DialogInterface;

import app.counterparty.CounterPartyViewModel;
import app.counterparty.DeleteCounterpartyAction;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;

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
        // The loading status is set before the launch, so observers see the loading state before
        // any result can arrive.
        viewModel.getLoadingStatus().setValue("Loading");
        // The coroutine runs in the view model's scope. It is cancelled if the view model is
        // cleared, but not just because the dialog closes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteCounterpartyAction(viewModel, str).invoke(continuation));
        // Finish the screen once the update result arrives.
        MutableLiveData<Boolean> isUpdated = counterpartyDetailActivity.getViewModel().isUpdated;
        ResultFinishListener resultFinishListener = new ResultFinishListener(counterpartyDetailActivity);
        // This observation is tied to the detail activity's lifecycle and stops when the activity
        // is destroyed.
        isUpdated.observe(counterpartyDetailActivity, resultFinishListener::invoke);
    }
}
