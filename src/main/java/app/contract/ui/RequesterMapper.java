/*
 * Refills ContractSearchFragment.filterItems from a requester-name response, one FilterItem per
 * requester, in list order.
 */
package app.contract.ui;

import app.filter.FilterItem;
import com.zoho.contract.model.filter.contractrequester.Requester;
import com.zoho.contract.model.filter.contractrequester.RequesterNameResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequesterMapper implements Function1 {
    public final ContractSearchFragment owner;

    public RequesterMapper(ContractSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // Null passes this cast and is then ignored; any other type that is not a
        // RequesterNameResponse throws ClassCastException.
        RequesterNameResponse response = (RequesterNameResponse) p1;
        ContractSearchFragment fragment = owner;
        // A null response adds nothing; items are appended to filterItems, and earlier entries
        // are cleared first.
        if (response != null) {
            fragment.filterItems.clear();
            // getRequesters must not return null. An empty list leaves filterItems cleared and
            // empty.
            int size = response.getRequesters().size();
            for (int i = 0; i < size; i++) {
                // getDisplayName supplies both the first and the second FilterItem arguments. The
                // department and counterparty mappers use a separate API name there.
                fragment.filterItems.add(new FilterItem(
                        ((Requester) response.getRequesters().get(i)).getDisplayName(),
                        ((Requester) response.getRequesters().get(i)).getDisplayName(),
                        null
                ));
            }
        }
        return Unit.INSTANCE;
    }
}
