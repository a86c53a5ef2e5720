/*
 * Click handler that asks the counterparty filter activity to show its filter fragment. It does
 * the same as CounterPartyFilterApplyClickListener.
 */
package app.contacts.activity;

import android.view.View;

import com.zoho.counterparties.activity.CounterPartyFilterActivity;

public final class CounterPartyFilterClickListener implements View.OnClickListener {

    public final CounterPartyFilterActivity activity;

    public CounterPartyFilterClickListener(CounterPartyFilterActivity counterPartyFilterActivity) {
        this.activity = counterPartyFilterActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showFilterFragment();
    }
}
