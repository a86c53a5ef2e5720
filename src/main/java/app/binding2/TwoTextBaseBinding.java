/*
 * Base for bindings of a layout with a title and a subtitle text view. It holds both as final
 * fields and registers no observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    public final TextView titleView;

    public final TextView subtitleView;

    static {
        // Set to 0 here and not assigned anywhere else in this class.
        DEFAULT_FLAGS = 0;
    }

    public TwoTextBaseBinding(androidx.databinding.DataBindingComponent component, View view, TextView textView, TextView textView2) {
        super(component, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
