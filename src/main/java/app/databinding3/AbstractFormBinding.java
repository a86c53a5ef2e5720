package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holds two included bindings and two layout views. The 2 passed up matches local fields 0 and 1,
 * which ObligationsFilterBinding.n() handles.
 */
public abstract class AbstractFormBinding extends b2.n_2 {
    public final AbstractDatePickerBinding dateBinding;
    public final LinearLayout container;
    public final FrameLayout frame;
    public final ContentMainBinder filterBinding;

    public AbstractFormBinding(b2.e_2 component, View view, AbstractDatePickerBinding obj, LinearLayout layout, FrameLayout frameLayout, ContentMainBinder binder) {
        super(component, view, 2);
        this.dateBinding = obj;
        this.container = layout;
        this.frame = frameLayout;
        this.filterBinding = binder;
    }
}
