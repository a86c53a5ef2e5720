/*
 * Selection callback for one currency. It raises the picker flag, stores a display label and the
 * currency number in the onboarding view model, and then closes the list by writing false to the
 * list flag. Each invocation performs all four writes in this order.
 */
package app.onboarding;

import com.zoho.common.model.onboardingresponse.Currency;

import app.dashboard.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

import text.Strings;

public final class CurrencySelectedAction implements Function0 {
    public final OnboardingViewModel $viewModel;
    public final Currency $currency;
    public final MutableState<Boolean> $showCurrencyPicker$delegate;
    public final MutableState<Boolean> $showCurrencyList$delegate;

    public CurrencySelectedAction(OnboardingViewModel onboardingViewModel, Currency currency, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2) {
        this.$viewModel = onboardingViewModel;
        this.$currency = currency;
        this.$showCurrencyPicker$delegate = mutableState;
        this.$showCurrencyList$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        this.$showCurrencyPicker$delegate.setValue(Boolean.TRUE);
        Currency currency = this.$currency;
        // The label joins the code, a spaced dash and the English name. For example, code USD and
        // name US Dollar give "USD - US Dollar".
        String from = Strings.concat(currency.getCurrency_code(), " - ", currency.getCurrency_name().getEn());
        OnboardingViewModel viewModel = this.$viewModel;
        viewModel.setSelectedOption(from);
        viewModel.currencyNumber.set(currency.getCurrency_number());
        this.$showCurrencyList$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
