/*
 * Handles a feature-details response for the contracts screen. When the string in the view model's
 * getStatusMessage LiveData marks the user as account owner or admin and the reports enable value
 * is 0, it hides five included layouts of the fragment's binding. It then launches a coroutine in
 * the fragment's lifecycle scope to save the response, whatever the outcome of that check. The
 * LiveData is read when the callback runs, and every binding lookup tolerates a missing binding or
 * include.
 */
package app.chart.setup;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import app.dashboard.DashboardViewModel2;

import app.ui.binding.ContractsFragmentBinding;

import com.zoho.common.model.featureDetails.FeatureDetailResponse;

import contract.status.ContractStatuses;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

public final class FeatureResponseHandler implements Function1 {
    public final DashboardViewModel2 viewModel;
    public final ContractsFragment fragment;

    public FeatureResponseHandler(DashboardViewModel2 viewModel, ContractsFragment contractsFragment) {
        this.viewModel = viewModel;
        this.fragment = contractsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unchecked cast: an argument of another type throws ClassCastException, while null passes
        // through to the check below.
        FeatureDetailResponse featureDetailResponse = (FeatureDetailResponse) obj;

        // A null response touches no views, but the save coroutine further down still runs and
        // receives null.
        if (featureDetailResponse != null) {
            // getValue may be null if nothing has been posted yet; because of the short-circuit
            // &&, the reports chain is only dereferenced once the owner or admin check has passed.
            MutableLiveData<String> accountTypeLiveData = this.viewModel.getStatusMessage();
            // Reports are hidden for owners and admins when the feature is disabled.
            if ((ContractStatuses.isAccountOwner(accountTypeLiveData.getValue()) || ContractStatuses.isAdmin(accountTypeLiveData.getValue()))
                    && featureDetailResponse.getFeaturesDetails().getFeaturesValues().getReports().getEnableValue() == 0) {
                // The binding is fetched again for each view and may be null, for example once the
                // view is gone; a null binding or include leaves view null, so setVisibility is
                // skipped. Visibility 8 is View.GONE, so the hidden parts take no layout space.
                ContractsFragmentBinding contractsFragmentBinding = this.fragment.getBinding();
                View view = null;
                if (contractsFragmentBinding != null) {
                    ViewDataBinding li_viewDataBinding = contractsFragmentBinding.primaryCard;
                    view = li_viewDataBinding != null ? li_viewDataBinding.getRoot() : null;
                }
                if (view != null) {
                    view.setVisibility(8);
                }

                // view is reset to null so that a failed lookup here cannot reuse the previous
                // card's root and hide it twice.
                ContractsFragmentBinding contractsFragmentBinding2 = this.fragment.getBinding();
                view = null;
                if (contractsFragmentBinding2 != null) {
                    ViewDataBinding li_viewDataBinding = contractsFragmentBinding2.secondaryCard;
                    view = li_viewDataBinding != null ? li_viewDataBinding.getRoot() : null;
                }
                if (view != null) {
                    view.setVisibility(8);
                }

                ContractsFragmentBinding contractsFragmentBinding3 = this.fragment.getBinding();
                view = null;
                if (contractsFragmentBinding3 != null) {
                    ViewDataBinding li_viewDataBinding = contractsFragmentBinding3.filterView;
                    view = li_viewDataBinding != null ? li_viewDataBinding.getRoot() : null;
                }
                if (view != null) {
                    view.setVisibility(8);
                }

                ContractsFragmentBinding contractsFragmentBinding4 = this.fragment.getBinding();
                view = null;
                if (contractsFragmentBinding4 != null) {
                    ViewDataBinding li_viewDataBinding = contractsFragmentBinding4.calendarFooter;
                    view = li_viewDataBinding != null ? li_viewDataBinding.getRoot() : null;
                }
                if (view != null) {
                    view.setVisibility(8);
                }

                ContractsFragmentBinding contractsFragmentBinding5 = this.fragment.getBinding();
                view = null;
                if (contractsFragmentBinding5 != null) {
                    ViewDataBinding li_viewDataBinding = contractsFragmentBinding5.emptyState;
                    view = li_viewDataBinding != null ? li_viewDataBinding.getRoot() : null;
                }
                if (view != null) {
                    view.setVisibility(8);
                }
            }
        }

        // Launched in the fragment's lifecycle scope with default start, so it is scheduled at
        // once and cancelled when that lifecycle is destroyed; the response is passed as is,
        // including null.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveFeatureDetailsCoroutineKt.saveFeatureDetailsCoroutine(featureDetailResponse, continuation));
        return Unit.INSTANCE;
    }
}
