/*
 * Holds one name text view and a title string for a header layout, with no observable local
 * fields; subclasses implement setTitle.
 */
package app.ui.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class HeaderNameBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView nameText;
    public String mTitle;

    public HeaderNameBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView nameText) {
        super(bindingComponent, root, 0);
        this.nameText = nameText;
    }

    public abstract void setTitle(String str);
}
