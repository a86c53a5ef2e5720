/*
 * Abstract data binding for a screen with a back button, a ComposeView and a RecyclerView, bound
 * to one ApprovalWorkflowViewModel variable, listModel. A subclass passes the three views through
 * the constructor and implements setListModel.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.viewmodel.ApprovalWorkflowViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellImageButton;

public abstract class ComposeListBinding extends ViewDataBinding {

    public ApprovalWorkflowViewModel listModel;

    public final ShellImageButton backButton;
    public final ComposeView composeView;
    public final RecyclerView recyclerView;

    public ComposeListBinding(DataBindingComponent obj, View view, ShellImageButton shellImageButton, ComposeView composeView, RecyclerView recyclerView) {
        // Zero local fields, so the base class observes nothing on its own for listModel.
        super(obj, view, 0);
        this.backButton = shellImageButton;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
    }

    public abstract void setListModel(ApprovalWorkflowViewModel value);
}
