/*
 * Base for a search screen binding that holds the title, chip group, clear button, root layout,
 * recycler, search field and empty-state text. It also declares variables for hint, query,
 * subtitle, count and checked state, which subclasses set through abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellRecyclerView;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ChipGroup chipGroup;
    public final ShellImageButton clearButton;
    public final ConstraintLayout rootLayout;
    public final ShellRecyclerView recyclerView;
    public final SearchView searchView;
    public final TextView emptyText;

    public AbstractSearchBinding(DataBindingComponent _bindingComponent, View _root,
                                    TextView titleView, ChipGroup chipGroup,
                                    ShellImageButton clearButton, ConstraintLayout rootLayout,
                                    ShellRecyclerView recyclerView, SearchView searchView,
                                    TextView emptyText) {
        // Declares zero observable local fields, because the variables below are plain fields
        // rather than observed objects.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.chipGroup = chipGroup;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.emptyText = emptyText;
    }

    public java.lang.String hint;
    public java.lang.String query;
    public java.lang.String subtitle;
    public java.lang.Integer count;
    public java.lang.Boolean checked;

    /**
     * Only four variables get abstract setters; hint has none and has to be assigned directly.
     */
    public abstract void setCount(java.lang.Integer count);
    public abstract void setChecked(java.lang.Boolean checked);
    public abstract void setQuery(java.lang.String query);
    public abstract void setSubtitle(java.lang.String subtitle);
}
