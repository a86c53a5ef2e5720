/*
 * Selection action for one Currency. When invoked, it passes the currency's code, English name and
 * number to onCurrencySelected, then calls onConfirmed.
 */
package app.onboarding;

import com.zoho.common.model.onboardingresponse.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CurrencySelectAction implements Function0 {
    public final Function0<Unit> onConfirmed;
    public final Function3<String, String, Integer, Unit> onCurrencySelected;
    public final Currency currency;

    public CurrencySelectAction(Function3<? super String, ? super String, ? super Integer, Unit> function3, Currency currency, Function0<Unit> function0) {
        // The wildcard-typed Function3 is cast unchecked to the exact parameter types used in
        // invoke.
        this.onCurrencySelected = (Function3<String, String, Integer, Unit>) function3;
        this.currency = currency;
        this.onConfirmed = function0;
    }

    @Override
    public final Object invoke() {
        Currency currency = this.currency;
        this.onCurrencySelected.invoke(currency.getCurrency_code(), currency.getCurrency_name().getEn(), currency.getCurrency_number());
        // Runs only after onCurrencySelected returns. If that callback throws, onConfirmed is
        // skipped.
        this.onConfirmed.invoke();
        return Unit.INSTANCE;
    }
}
