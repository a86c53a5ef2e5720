/*
 * Function1 callback that ignores its argument, refreshes the counterparty filter activity's title
 * and returns Unit. It can be called any number of times.
 */
package app.contacts.activity;

import com.zoho.counterparties.activity.CounterPartyFilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CounterPartyFilterUpdateLambda implements Function1 {

    public final CounterPartyFilterActivity activity;

    public CounterPartyFilterUpdateLambda(CounterPartyFilterActivity counterPartyFilterActivity) {
        this.activity = counterPartyFilterActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.updateTitle();
        return Unit.INSTANCE;
    }
}
