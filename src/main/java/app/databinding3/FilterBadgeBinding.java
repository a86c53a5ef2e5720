package app.databinding3;

import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

/**
 * The filter badge (layout layout_filter) that the activities tabs and the activities search
 * include: the badge itself, its clear button and the count of applied filters. It observes no
 * local field, so 0 goes to the superclass.
 */
public abstract class FilterBadgeBinding extends androidx.databinding.ViewDataBinding {
    public final ShellConstraintLayout badge;
    public final ShellTextView clearButton;
    public final ShellTextView countText;

    public FilterBadgeBinding(androidx.databinding.DataBindingComponent component, View root,
                              ShellConstraintLayout badge, ShellTextView clearButton, ShellTextView countText) {
        super(component, root, 0);
        this.badge = badge;
        this.clearButton = clearButton;
        this.countText = countText;
    }
}
