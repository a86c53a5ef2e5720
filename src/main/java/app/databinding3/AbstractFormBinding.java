/*
 * Groups the views of the obligations filter screen: a container, a frame, and two included form
 * bindings, the date picker and the content filter. ObligationsFilterBinding wires these up.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class AbstractFormBinding extends androidx.databinding.ViewDataBinding {
    public final AbstractDatePickerBinding dateBinding;
    public final LinearLayout container;
    public final FrameLayout frame;
    public final ContentMainBinder filterBinding;

    public AbstractFormBinding(androidx.databinding.DataBindingComponent component, View view, AbstractDatePickerBinding obj, LinearLayout layout, FrameLayout frameLayout, ContentMainBinder binder) {
        // Two observed slots, one per included binding. ObligationsFilterBinding maps slot 0 to
        // filterBinding and slot 1 to dateBinding.
        super(component, view, 2);
        this.dateBinding = obj;
        this.container = layout;
        this.frame = frameLayout;
        this.filterBinding = binder;
    }
}
