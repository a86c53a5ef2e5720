/*
 * Base for a one-label row: it holds the label view and, in mtext, the text given to setText,
 * which TitleRowBinding implements and binds to the label.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class LabelRowBinding
extends ViewDataBinding {
    public final ShellTextView labelView;
    public String mtext;

    public LabelRowBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView labelView) {
        super(dataBindingComponent, view, 0);
        this.labelView = labelView;
    }

    public abstract void setText(String text);
}
