package app.contacts.activity;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CounterpartyListAddLambda implements Function1 {

    public final CounterpartyDetailActivity activity;

    public CounterpartyListAddLambda(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // Appends to contactUsers without clearing earlier entries; the argument must be a List.
        this.activity.contactUsers.addAll(list);
        return Unit.INSTANCE;
    }
}
