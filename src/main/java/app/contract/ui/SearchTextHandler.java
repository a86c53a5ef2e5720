/*
 * Starts a contract fetch for the text it receives. The fragment's pageNumber and searchQuery are
 * read at call time, not captured when the handler is created.
 */
package app.contract.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTextHandler implements Function1 {
    public final ContractSearchFragment owner;

    public SearchTextHandler(ContractSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        ContractSearchFragment fragment = owner;
        fragment.getViewModel().fetchContracts(fragment.pageNumber, fragment.searchQuery, (String) p1);
        return Unit.INSTANCE;
    }
}
