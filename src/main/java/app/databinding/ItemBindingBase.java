package app.databinding;

import android.view.View;
import android.widget.TextView;

import b2.e_2;
import b2.n_2;

import com.cynovia.view.widgets.ShellTextView;

/**
 * valueView is a plain TextView, while titleView is a ShellTextView; both are fixed here.
 */
public abstract class ItemBindingBase extends n_2 {
    public final ShellTextView titleView;
    public final TextView valueView;

    public ItemBindingBase(e_2 bindingComponent, View root, ShellTextView titleView, TextView valueView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
