/*
 * Observer that turns a counterparty-type response into FilterItem entries appended to the detail
 * activity's counterPartyTypes. Each type becomes one item built from its name, its API name and a
 * null third value.
 */
package app.contacts.activity;

import androidx.lifecycle.Observer;

import app.filter.FilterItem;

import com.zoho.common.model.counterpartytypes.CounterPartyTypeResponse;
import com.zoho.counterparties.activity.CounterpartyDetailActivity;


public final class CounterpartyTypesLoadLambda implements Observer<CounterPartyTypeResponse> {

    public final CounterpartyDetailActivity activity;

    public CounterpartyTypesLoadLambda(CounterpartyDetailActivity counterpartyDetailActivity) {
        this.activity = counterpartyDetailActivity;
    }

    @Override
    public final void onChanged(CounterPartyTypeResponse obj) {
        CounterPartyTypeResponse counterPartyTypeResponse = (CounterPartyTypeResponse) obj;
        CounterpartyDetailActivity counterpartyDetailActivity = this.activity;
        // A null response is ignored, and the existing list is left unchanged.
        if (counterPartyTypeResponse != null) {
            int size = counterPartyTypeResponse.getCounterpartytypes().size();
            for (int i2 = 0; i2 < size; i2++) {
                // Items are appended. A response with three types adds three items, and the same
                // response emitted again adds three more.
                counterpartyDetailActivity.counterPartyTypes.add(new FilterItem(counterPartyTypeResponse.getCounterpartytypes().get(i2).getName(), counterPartyTypeResponse.getCounterpartytypes().get(i2).getApiName(), (String) null));
            }
        }
    }
}
