/*
 * Base binding for an empty-state layout. It exposes one text view and declares no bound
 * variables; NO_ID is a constant 0 set in a static block.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final ShellTextView textView;

    static {
        NO_ID = 0;
    }

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root,
            ShellTextView shellTextView) {
        super(bindingComponent, root, 0);
        this.textView = shellTextView;
    }
}
