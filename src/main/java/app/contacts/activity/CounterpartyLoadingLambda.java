/*
 * Observer on the counterparty detail screen. On a true value, it sets the view model's loading
 * status and launches deleteCounterPartyAllContract for the current API name in the view model's
 * scope. It then sets isCountriesLoaded to false. A false value, or a view model that is still
 * null, does nothing to that step.
 */
package app.contacts.activity;

import androidx.lifecycle.Observer;

import app.counterparty.CounterPartyViewModel;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.counterparty.DeleteCounterPartyAllContractLambdaKt;
import androidx.lifecycle.ViewModelKt;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;


public final class CounterpartyLoadingLambda implements Observer<Boolean> {

    public final CounterpartyDetailActivity activity;

    public CounterpartyLoadingLambda(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final void onChanged(Boolean obj) {
        // Unboxing fails with NullPointerException if a null is emitted.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            CounterpartyDetailActivity counterpartyDetailActivity = this.activity;
            CounterPartyViewModel viewModel = counterpartyDetailActivity.getViewModel();
            if (viewModel != null) {
                String str = counterpartyDetailActivity.counterPartyApiName;
                viewModel.getLoadingStatus().setValue("Loading");
                // The API name is read before the launch, so the coroutine keeps that value even
                // if the field changes later.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteCounterPartyAllContractLambdaKt.deleteCounterPartyAllContract(viewModel, str, continuation));
            }
            // The view model is fetched and null-checked again, so this reset happens on its own,
            // apart from the launch above.
            CounterPartyViewModel viewModel2 = counterpartyDetailActivity.getViewModel();
            if (viewModel2 != null) {
                MutableLiveData<Boolean> isCountriesLoaded = viewModel2.isCountriesLoaded;
                if (isCountriesLoaded != null) {
                    // setValue is called directly. This relies on LiveData observer callbacks
                    // being delivered on the main thread.
                    isCountriesLoaded.setValue(Boolean.FALSE);
                }
            }
        }
    }
}
