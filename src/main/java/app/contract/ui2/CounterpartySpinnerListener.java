/*
 * Handles item selection on a NegotiationFragment spinner. It stores the chosen item's id as the
 * fragment's userId and reloads the negotiation. The first callback is skipped and only clears
 * initialLoad.
 */
package app.contract.ui2;

import android.view.View;
import android.widget.AdapterView;

public final class CounterpartySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NegotiationFragment fragment;

    public CounterpartySpinnerListener(NegotiationFragment negotiationFragment) {
        this.fragment = negotiationFragment;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        NegotiationFragment negotiationFragment = this.fragment;
        // The first selection comes from the spinner's initial setup and is skipped.
        if (negotiationFragment.initialLoad) {
            negotiationFragment.initialLoad = false;
            return;
        }
        // Position i indexes spinnerItems directly, so that list must follow the adapter's order;
        // an out-of-range position throws IndexOutOfBoundsException.
        negotiationFragment.userId = negotiationFragment.spinnerItems.get(i).getId();
        negotiationFragment.loadNegotiation();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
