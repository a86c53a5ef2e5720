/*
 * Refills ContractSearchFragment.pendingItems from a requester-department response. Each
 * department becomes a FilterItem holding its name, its API name and a null third argument.
 */
package app.contract.ui;

import app.filter.FilterItem;
import com.zoho.contract.model.filter.requesterdepartment.Department;
import com.zoho.contract.model.filter.requesterdepartment.FilterRequesterDepartmentResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepartmentMapper implements Function1 {
    public final ContractSearchFragment owner;

    public DepartmentMapper(ContractSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast accepts null, which the check below turns into a no-op; any other type that is
        // not a FilterRequesterDepartmentResponse throws ClassCastException.
        FilterRequesterDepartmentResponse response = (FilterRequesterDepartmentResponse) p1;
        ContractSearchFragment fragment = owner;
        // A null response adds nothing; otherwise each department's name and API name are appended
        // to pendingItems after clearing it.
        if (response != null) {
            fragment.pendingItems.clear();
            // getDepartments must return a non-null list. With an empty list, pendingItems is left
            // cleared and empty, unlike the null-response case, which keeps the old items.
            int size = response.getDepartments().size();
            for (int i = 0; i < size; i++) {
                // Each department is fetched by index twice, once per getter, and appended in list
                // order.
                fragment.pendingItems.add(new FilterItem(
                        ((Department) response.getDepartments().get(i)).getName(),
                        ((Department) response.getDepartments().get(i)).getApiName(),
                        null
                ));
            }
        }
        return Unit.INSTANCE;
    }
}
