package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a label and a count for two text views. The first view argument becomes subtitleView and
 * the second becomes titleView.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public String label;
    public Integer count;
    public final TextView subtitleView;
    public final TextView titleView;

    public TextPairBinding(DataBindingComponent component, View root, TextView textView, TextView textView2) {
        super(component, root, 0);
        subtitleView = textView;
        titleView = textView2;
    }

    /**
     * This is the setter method for a particular data to the View
     * @param object Integer
     */
    public abstract void setCount(Integer object);

    /**
     * This is the setter method for a particular data to the View
     * @param object String
     */
    public abstract void setLabel(String object);
}
