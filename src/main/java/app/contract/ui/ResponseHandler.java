package app.contract.ui;

import app.dashboard.DashboardViewModel;
import app.filter.FilterItem;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.contract.model.filter.contracttypesdata.ContractTypesFilterResponse;
import com.zoho.contract.model.filter.contracttypesdata.Contracttype;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object response) {
        // Kind 0 needs a ContractSearchFragment target; any other kind needs a DashboardViewModel
        // target, or the cast throws.
        switch (kind) {
            case 0:
                ContractTypesFilterResponse response2 = (ContractTypesFilterResponse) response;
                // A null response adds nothing; items are appended without clearing, so a repeated
                // response adds repeated entries.
                if (response2 != null) {
                    ContractSearchFragment fragment = (ContractSearchFragment) target;
                    int i = 0;
                    int size = response2.getContracttypes().size();
                    while (i < size) {
                        fragment.searchResults.add(new FilterItem(((Contracttype) response2.getContracttypes().get(i)).getName(), ((Contracttype) response2.getContracttypes().get(i)).getApiName(), null));
                        i++;
                    }
                }
                return Unit.INSTANCE;
            default:
                Boolean response3 = (Boolean) response;
                DashboardViewModel viewModel = (DashboardViewModel) target;
                viewModel.getClass();
                try {
                    // checkNetwork runs only after both values are reset; an exception from either
                    // reset skips it.
                    viewModel.showNoNetwork.k(Boolean.FALSE);
                    viewModel.errorScreenData.k(new ErrorScreenDataHolder(false, null, null, null, null, 31, null));
                    viewModel.checkNetwork();
                } catch (Exception e) {
                    // Failures while resetting the error state are ignored
                } catch (Throwable th) {
                    // Only Exception subclasses are swallowed; Errors still propagate.
                    throw th;
                }

                return Unit.INSTANCE;
        }
    }
}
