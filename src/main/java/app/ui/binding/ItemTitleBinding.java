/*
 * Base binding for a title row: one text view plus a title string that is set through the abstract
 * setTitle.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class ItemTitleBinding extends ViewDataBinding {
    /**
     * Assigning this field directly sets no dirty bit and requests no rebind, unlike
     * ItemTitleBindingImpl.setTitle.
     */
    public String title;
    public final ShellTextView titleView;

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root,
            ShellTextView shellTextView) {
        super(bindingComponent, root, 0);
        this.titleView = shellTextView;
    }

    public abstract void setTitle(String title);
}
