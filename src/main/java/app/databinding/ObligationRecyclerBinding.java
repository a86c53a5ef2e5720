/*
 * Abstract base that stores the six views of a recycler screen layout and declares no variables,
 * so there is nothing for a subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellTextView;

public abstract class ObligationRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ShellImageButton backButton;
    public final ShellTextView titleView;
    public final ConstraintLayout rootLayout;
    public final TextView emptyText;
    public final ShellTextView actionView;
    public ObligationRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, ShellImageButton imageButton, ShellTextView shellTextView, ConstraintLayout rootLayout, TextView emptyText, ShellTextView actionView) {
        // A local field count of 0 means nothing is observed. The views are stored in parameter
        // order, with imageButton becoming backButton and shellTextView becoming titleView.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.backButton = imageButton;
        this.titleView = shellTextView;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.actionView = actionView;
    }
}
