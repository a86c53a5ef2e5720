/*
 * Observer that adds each emitted list to the detail activity's contactUsers.
 */
package app.contacts.activity;

import androidx.lifecycle.Observer;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;

import java.util.List;


public final class CounterpartyListAddLambda implements Observer<List> {

    public final CounterpartyDetailActivity activity;

    public CounterpartyListAddLambda(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final void onChanged(List obj) {
        List list = (List) obj;
        // Items are appended, not replaced, so emitting a list of two users twice leaves four
        // entries.
        this.activity.contactUsers.addAll(list);
    }
}
