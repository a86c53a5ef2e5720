/*
 * Click handler that opens the counterparty filter activity's filter fragment when its view is
 * tapped.
 */
package app.contacts.activity;

import android.view.View;

import com.zoho.counterparties.activity.CounterPartyFilterActivity;

public final class CounterPartyFilterApplyClickListener implements View.OnClickListener {

    public final CounterPartyFilterActivity activity;

    public CounterPartyFilterApplyClickListener(CounterPartyFilterActivity counterPartyFilterActivity) {
        this.activity = counterPartyFilterActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showFilterFragment();
    }
}
