/*
 * Click handler that passes a tap on its view to the counterparty detail activity's back handling,
 * the same as the system back action.
 */
package app.contacts.activity;

import android.view.View;

import com.zoho.counterparties.activity.CounterpartyDetailActivity;

public final class CounterpartyDetailBackClickListener implements View.OnClickListener {

    public final CounterpartyDetailActivity activity;

    public CounterpartyDetailBackClickListener(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
