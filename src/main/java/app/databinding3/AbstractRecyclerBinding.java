/*
 * Declares a list screen with an included filter badge and an error layout, bound to an
 * ActivitiesViewModel2. ErrorLayoutBinding supplies the views and switches between the list and
 * the error layout.
 */
package app.databinding3;

import android.view.View;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.contract.detail.ActivitiesViewModel2;

public abstract class AbstractRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final ShellRecyclerView recyclerView;
    public final FilterBadgeBinding filterBinding;
    public final CustomErrorLayout errorLayout;
    public ActivitiesViewModel2 viewModel;

    public AbstractRecyclerBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                                   ShellRecyclerView shellRecyclerView, FilterBadgeBinding filterBadgeBinding,
                                   CustomErrorLayout customErrorLayout) {
        // Two observed slots: ErrorLayoutBinding uses slot 0 for the error-screen LiveData and
        // slot 1 for the filter badge binding.
        super(attributeBindingComponent, view, 2);
        this.recyclerView = shellRecyclerView;
        this.filterBinding = filterBadgeBinding;
        this.errorLayout = customErrorLayout;
    }
}
