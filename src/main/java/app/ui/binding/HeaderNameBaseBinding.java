package app.ui.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

/**
 * nameText is fixed at construction, and the title arrives only through setTitle.
 */
public abstract class HeaderNameBaseBinding extends b2.n_2 {
    public final ShellTextView nameText;
    public String mTitle;

    public HeaderNameBaseBinding(b2.e_2 bindingComponent, View root, ShellTextView nameText) {
        super(bindingComponent, root, 0);
        this.nameText = nameText;
    }

    public abstract void setTitle(String str);
}
