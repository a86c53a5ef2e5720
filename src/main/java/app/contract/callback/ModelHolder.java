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
        // The spinner also reports the row the binding itself selected (the view model's selected
        // position); that workflow is already shown.
        Integer selected = viewModel.getTitleImageRes().getValue();
        if (selected != null && selected == position) {
            return;
        }
        viewModel.getTitleImageRes().setValue(position);
        viewModel.setWorkflowId(viewModel.getWorkflowSpinnerItems().get(position).getId());
        viewModel.refresh();
    }
}
