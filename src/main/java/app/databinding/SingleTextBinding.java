/*
 * Abstract binding for a single text view bound to a label string; a subclass implements setLabel,
 * and inflate builds the binding from contract_activity_header_layout with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public String label;

    public final ShellTextView labelView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SingleTextBinding(DataBindingComponent obj, View view, ShellTextView shellTextView) {
        super(obj, view, 0);
        this.labelView = shellTextView;
    }

    public abstract void setLabel(String value);

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; root may also supply
        // its layout parameters.
        return ViewDataBinding.<SingleTextBinding>inflateInternal(inflater, R.layout.contract_activity_header_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
