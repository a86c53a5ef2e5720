package app.contacts.activity;

import app.counterparty.CounterPartyViewModel;
import app.counterparty.DeleteCounterPartyAllContractLambda;

import androidx.lifecycle.I_2;
import androidx.lifecycle.ViewModelKt;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On true, launches DeleteCounterPartyAllContractLambda for the current API name and sets
 * isCountriesLoaded to false; on false it does nothing.
 */
public final class CounterpartyLoadingLambda implements Function1 {

    public final CounterpartyDetailActivity activity;

    public CounterpartyLoadingLambda(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            CounterpartyDetailActivity counterpartyDetailActivity = this.activity;
            CounterPartyViewModel viewModel = counterpartyDetailActivity.getViewModel();
            // Each view model lookup is null-checked separately, so a missing view model skips the
            // step without throwing.
            if (viewModel != null) {
                String str = counterpartyDetailActivity.counterPartyApiName;
                viewModel.loadingStatus.k("Loading");
                Lc.g_2.c(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteCounterPartyAllContractLambda(viewModel, str, null), 3);
            }
            CounterPartyViewModel viewModel2 = counterpartyDetailActivity.getViewModel();
            if (viewModel2 != null) {
                I_2 isCountriesLoaded = viewModel2.isCountriesLoaded;
                if (isCountriesLoaded != null) {
                    isCountriesLoaded.k(Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
