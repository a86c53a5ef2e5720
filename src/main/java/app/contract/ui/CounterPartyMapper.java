/*
 * Refills ContractSearchFragment.recentQueries from a counterparty list response. Each
 * counterparty becomes a FilterItem holding its name, its organization API name and a null third
 * argument.
 */
package app.contract.ui;

import app.filter.FilterItem;
import com.zoho.common.model.CounterPartyListModel;
import com.zoho.common.model.CounterPartyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CounterPartyMapper implements Function1 {
    public final ContractSearchFragment owner;

    public CounterPartyMapper(ContractSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // A null p1 passes the cast, but any other type that is not a CounterPartyListModel throws
        // ClassCastException.
        CounterPartyListModel model = (CounterPartyListModel) p1;
        ContractSearchFragment fragment = owner;
        // A null model adds nothing; each counterparty's name and organization API name are
        // appended to recentQueries after clearing it.
        if (model != null) {
            fragment.recentQueries.clear();
            int i = 0;
            // The size is read once before the loop, and getCounterPartyList must not return null,
            // or size() throws.
            int size = model.getCounterPartyList().size();
            while (i < size) {
                // Order is kept: because the list was just emptied, the counterparty at index i
                // becomes recentQueries entry i.
                fragment.recentQueries.add(new FilterItem(((CounterPartyModel) model.getCounterPartyList().get(i)).getName(), ((CounterPartyModel) model.getCounterPartyList().get(i)).getOrganizationApiName(), null));
                i++;
            }
        }
        return Unit.INSTANCE;
    }
}
