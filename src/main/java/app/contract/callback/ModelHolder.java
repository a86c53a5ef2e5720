package app.contract.callback;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

import app.contract.viewmodel.ApprovalViewModel;
import app.databinding.ApprovalDetailBinding;

/**
 * Holds one ApprovalDetailBinding. It is set once and never replaced.
 * It is the binding's approval-cycle spinner listener: a picked workflow is loaded.
 */
public final class ModelHolder implements AdapterViewBindingAdapter.OnItemSelected {
    public final ApprovalDetailBinding model;

    public ModelHolder(ApprovalDetailBinding approvalDetailBinding) {
        this.model = approvalDetailBinding;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ApprovalViewModel viewModel = this.model.viewModel;
        // Nothing to load before the view model is set or for a position the list no longer has.
        if (viewModel == null || position < 0 || position >= viewModel.getWorkflowSpinnerItems().size()) {
            return;
        }
        String workflowId = viewModel.getWorkflowSpinnerItems().get(position).getId();
        // The spinner also reports the selection the binding itself set; that workflow is already
        // shown.
        if (workflowId.equals(viewModel.getWorkflowId())) {
            return;
        }
        viewModel.setWorkflowId(workflowId);
        viewModel.refresh();
    }
}
