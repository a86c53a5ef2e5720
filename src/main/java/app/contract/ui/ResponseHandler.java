/*
 * One-argument function whose behaviour would depend on kind. Every kind reaches the single
 * default branch, which clears the dashboard's no-network and error-screen state and then calls
 * checkNetwork.
 */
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
        // Needs a DashboardViewModel target, or the cast throws.
        switch (kind) {
            default:
                // A non-null response that is not a Boolean throws ClassCastException here, before
                // any state changes.
                Boolean response3 = (Boolean) response;
                DashboardViewModel viewModel = (DashboardViewModel) target;
                viewModel.getClass();
                try {
                    // showNoNetwork gets FALSE and errorScreenData gets a new
                    // ErrorScreenDataHolder before checkNetwork, so the earlier error state is
                    // reset before the new check.
                    viewModel.showNoNetwork.k(Boolean.FALSE);
                    viewModel.errorScreenData.k(new ErrorScreenDataHolder(false, null, null, null, null, 31, null));
                    viewModel.checkNetwork();
                } catch (Exception e) {
                    // Failures while resetting the error state are ignored
                } catch (Throwable th) {
                    // Only Exception subclasses are swallowed. If showNoNetwork.k throws, the two
                    // later calls are skipped, while an Error is rethrown unchanged.
                    throw th;
                }

                return Unit.INSTANCE;
        }
    }
}
