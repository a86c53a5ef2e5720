/*
 * Wraps a layout with a single text view whose content comes from the text variable, which
 * TextViewBinding stores and renders.
 */
package app.databinding3;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class AbstractTextViewBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView textView;
    /**
     * TextViewBinding.setVariable writes this field and schedules a rebind; assigning the field
     * directly schedules nothing.
     */
    public String text;

    public AbstractTextViewBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view, ShellTextView shellTextView) {
        super(attributeBindingComponent, view, 0);
        this.textView = shellTextView;
    }
}
