/*
 * Holds the title view and the value view as final fields and gives ViewDataBinding a local field
 * count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class ItemBindingBase extends ViewDataBinding {
    public final ShellTextView titleView;
    public final TextView valueView;

    public ItemBindingBase(DataBindingComponent bindingComponent, View root, ShellTextView titleView, TextView valueView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
